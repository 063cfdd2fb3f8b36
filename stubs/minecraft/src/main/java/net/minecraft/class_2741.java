package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Properties: the block-state properties the mod reads. */
public class class_2741 {
    public static final class_2753 field_12481 = new class_2753("facing", List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));  // HORIZONTAL_FACING
    public static final class_2746 field_12487 = class_2746.method_11825("east");  // EAST
    public static final class_2746 field_12489 = class_2746.method_11825("north");  // NORTH
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);  // AXIS
    public static final class_2754<class_2745> field_12506 = class_2754.method_11850("type", class_2745.class);  // CHEST_TYPE
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");  // WATERLOGGED
    public static final class_2746 field_12527 = class_2746.method_11825("west");  // WEST
    public static final class_2746 field_12537 = class_2746.method_11825("open");  // OPEN
    public static final class_2746 field_12540 = class_2746.method_11825("south");  // SOUTH
}

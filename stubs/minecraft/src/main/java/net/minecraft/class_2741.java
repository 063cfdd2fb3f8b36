package net.minecraft;

/** Stand-in for net/minecraft/state/property/Properties. */
public class class_2741 {
    public static class_2753 field_12481;  // HORIZONTAL_FACING
    public static class_2746 field_12487;  // EAST
    public static class_2746 field_12489;  // NORTH
    public static class_2754 field_12496;  // AXIS
    public static class_2754 field_12506;  // CHEST_TYPE
    public static class_2746 field_12508;  // WATERLOGGED
    public static class_2746 field_12527;  // WEST
    public static class_2746 field_12537;  // OPEN
    public static class_2746 field_12540;  // SOUTH
}

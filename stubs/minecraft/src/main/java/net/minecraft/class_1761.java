package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in for Minecraft's ItemGroup: the creative tabs and the items each shows. */
public class class_1761 {
    public static final class_1761[] field_7921 = new class_1761[2];  // GROUPS
    /**
     * Group membership comes from whether the item is a block item, not from the group in the
     * item's settings as in Minecraft.
     */
    public static final class_1761 field_7931 = new class_1761(0, item -> item instanceof class_1747);  // BUILDING_BLOCKS
    public static final class_1761 field_7930 = new class_1761(1, item -> !(item instanceof class_1747));  // TOOLS

    private final int index;
    private final Predicate<class_1792> items;

    private class_1761(int index, Predicate<class_1792> items) {
        this.index = index;
        this.items = items;
        field_7921[index] = this;
    }

    public int method_7741() { return index; }  // getIndex

    public void method_7738(class_2371<class_1799> stacks) {  // appendStacks
        List<class_1799> found = new ArrayList<>();
        class_2378.field_11142.method_10220().filter(i -> i != class_1802.field_8162 && items.test(i)).forEach(i -> found.add(new class_1799(i)));
        stacks.addAll(found);
    }
}

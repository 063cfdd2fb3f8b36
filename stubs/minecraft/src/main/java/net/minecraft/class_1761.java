package net.minecraft;

/** Stand-in for net/minecraft/item/ItemGroup. */
public class class_1761 {
    public static class_1761[] field_7921;  // GROUPS
    public static class_1761 field_7930;  // TOOLS
    public static class_1761 field_7931;  // BUILDING_BLOCKS
    public int method_7741() { return 0; }  // getIndex
}

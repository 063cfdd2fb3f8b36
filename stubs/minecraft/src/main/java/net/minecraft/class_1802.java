package net.minecraft;

/** Stand-in for net/minecraft/item/Items. */
public class class_1802 {
    public static class_1792 field_17535;  // OAK_SAPLING
    public static class_1792 field_17536;  // SPRUCE_SAPLING
    public static class_1792 field_17537;  // BIRCH_SAPLING
    public static class_1792 field_17538;  // JUNGLE_SAPLING
    public static class_1792 field_17539;  // ACACIA_SAPLING
    public static class_1792 field_17540;  // DARK_OAK_SAPLING
    public static class_1792 field_20390;  // BRICKS
    public static class_1792 field_8046;
    public static class_1792 field_8162;  // AIR
    public static class_1792 field_8187;
    public static class_1792 field_8377;
    public static class_1792 field_8399;
    public static class_1792 field_8519;  // DIRT_PATH
    public static class_1792 field_8550;
    public static class_1792 field_8556;
    public static class_1792 field_8575;  // PLAYER_HEAD
    public static class_1792 field_8583;  // OAK_LOG
    public class_1792 field_8621;
    public static class_1792 field_8705;
    public static class_1792 field_8831;  // DIRT
}

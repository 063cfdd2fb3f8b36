package net.minecraft;

/** Stand-in for net/minecraft/tag/BlockTags. */
public class class_3481 {
    public static class_6862 field_15475;
    public static class_6862 field_15494;
    public static class_6862 field_15495;
    public static class_6862 field_15503;
    public static class_6862 field_15504;
    public static class_6862 field_16584;
    public static class_6862 field_21952;
    public static class_6862 field_22414;
    public static class_6862 field_25147;
    public static class_6862 field_33713;
    public static class_6862 field_33714;
    public static class_6862 field_33715;
    public static class_6862 field_33716;
}

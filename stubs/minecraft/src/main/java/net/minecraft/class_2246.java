package net.minecraft;

/** Stand-in for net/minecraft/block/Blocks. */
public class class_2246 {
    public static class_2248 field_10010;
    public static class_2248 field_10037;
    public static class_2248 field_10124;
    public static class_2248 field_10164;
    public static class_2248 field_10194;
    public static class_2248 field_10306;
    public static class_2248 field_10382;
    public static class_2248 field_10445;
    public static class_2248 field_10511;
    public static class_2248 field_10533;
    public static class_2248 field_10566;
    public static class_2248 field_9980;
    public static class_2248 field_9987;
}

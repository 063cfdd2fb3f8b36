package net.minecraft;

/** Stand-in for net/minecraft/nbt/NbtHelper. */
public class class_2512 {
    public static class_2680 method_10681(class_2487 arg0) { return null; }  // toBlockState
    public static class_2487 method_10686(class_2680 arg0) { return null; }  // fromBlockState
    public static class_2338 method_10691(class_2487 arg0) { return null; }  // toBlockPos
    public static class_2487 method_10692(class_2338 arg0) { return null; }  // fromBlockPos
}

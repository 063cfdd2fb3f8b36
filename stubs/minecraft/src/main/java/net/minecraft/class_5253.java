package net.minecraft;

/** Stand-in for net/minecraft/util/math/ColorHelper. */
public class class_5253 {
    /** Stand-in for Argb. */
    public static class class_5254 {
        public static int method_27764(int arg0, int arg1, int arg2, int arg3) { return 0; }  // getArgb
    }
}

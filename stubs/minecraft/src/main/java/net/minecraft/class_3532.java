package net.minecraft;

/** Stand-in for net/minecraft/util/math/MathHelper. */
public class class_3532 {
    public static double method_15349(double arg0, double arg1) { return 0; }  // atan2
    public static float method_15355(float arg0) { return 0; }  // sqrt
    public static int method_15357(double arg0) { return 0; }  // floor
    public static float method_15362(float arg0) { return 0; }  // cos
    public static float method_15363(float arg0, float arg1, float arg2) { return 0; }  // clamp
    public static float method_15374(float arg0) { return 0; }  // sin
    public static int method_15375(float arg0) { return 0; }  // floor
    public static int method_15384(double arg0) { return 0; }  // ceil
    public static int method_15386(float arg0) { return 0; }  // ceil
    public static float method_15393(float arg0) { return 0; }  // wrapDegrees
    public static float method_16439(float arg0, float arg1, float arg2) { return 0; }  // lerp
    public static float method_17821(float arg0, float arg1, float arg2) { return 0; }  // lerpAngleDegrees
    public static int method_34954(int arg0) { return 0; }  // square
}

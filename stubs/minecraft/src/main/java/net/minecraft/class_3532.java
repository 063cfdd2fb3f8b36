package net.minecraft;

/** Stand-in for net/minecraft/util/math/MathHelper: the plain maths of each helper. */
public class class_3532 {
    public static double method_15349(double arg0, double arg1) { return Math.atan2(arg0, arg1); }  // atan2
    public static float method_15355(float arg0) { return (float) Math.sqrt(arg0); }  // sqrt
    public static int method_15357(double arg0) { return (int) Math.floor(arg0); }  // floor
    /**
     * Exact here; the game reads sine and cosine from a lookup table, so its results differ
     * slightly.
     */
    public static float method_15362(float arg0) { return (float) Math.cos(arg0); }  // cos
    public static float method_15363(float arg0, float arg1, float arg2) { return arg0 < arg1 ? arg1 : Math.min(arg0, arg2); }  // clamp
    public static float method_15374(float arg0) { return (float) Math.sin(arg0); }  // sin
    public static int method_15375(float arg0) { return (int) Math.floor(arg0); }  // floor
    public static int method_15384(double arg0) { return (int) Math.ceil(arg0); }  // ceil
    public static int method_15386(float arg0) { return (int) Math.ceil(arg0); }  // ceil
    public static float method_15393(float arg0) {  // wrapDegrees
        float f = arg0 % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    public static float method_16439(float arg0, float arg1, float arg2) { return arg1 + arg0 * (arg2 - arg1); }  // lerp
    public static float method_17821(float arg0, float arg1, float arg2) { return arg1 + arg0 * method_15393(arg2 - arg1); }  // lerpAngleDegrees
    public static int method_34954(int arg0) { return arg0 * arg0; }  // square
}

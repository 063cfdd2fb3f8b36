package net.minecraft;

/** Stand-in for net/minecraft/util/math/Vec3f. */
public class class_1160 {
    private final float x, y, z;
    public class_1160(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public float method_4943() { return x; }  // getX
    public float method_4945() { return y; }  // getY
    public float method_4947() { return z; }  // getZ
    public static class_1160 field_20703;  // POSITIVE_X
    public static class_1160 field_20705;  // POSITIVE_Y
    public static class_1160 field_20707;  // POSITIVE_Z
    public class_1158 method_23214(float arg0) { return null; }  // getDegreesQuaternion
    public boolean method_4952() { return false; }  // normalize
}

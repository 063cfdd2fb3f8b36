package net.minecraft;

/** Stand-in for net/minecraft/util/math/Vec3f. */
public class class_1160 {
    private float x, y, z;
    public class_1160(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public float method_4943() { return x; }  // getX
    public float method_4945() { return y; }  // getY
    public float method_4947() { return z; }  // getZ
    public static final class_1160 field_20703 = new class_1160(1, 0, 0);  // POSITIVE_X
    public static final class_1160 field_20705 = new class_1160(0, 1, 0);  // POSITIVE_Y
    public static final class_1160 field_20707 = new class_1160(0, 0, 1);  // POSITIVE_Z
    public class_1158 method_23214(float degrees) { return new class_1158(this, degrees, true); }  // getDegreesQuaternion
    public boolean method_4952() {  // normalize
        float l = (float) Math.sqrt(x * x + y * y + z * z);
        // The game tests the squared length against 1e-5, so lengths from 1e-5 to about 0.003 pass
        // here but fail there.
        if (l < 1.0E-5F) return false;
        x /= l;
        y /= l;
        z /= l;
        return true;
    }  // normalize
}

package net.minecraft;

/** Stand-in for Minecraft's Quaternion: a rotation. */
public class class_1158 {
    private final float x, y, z, w;

    public class_1158(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /** A rotation about the axis by the angle (degrees when asked so). */
    public class_1158(class_1160 axis, float angle, boolean degrees) {
        double half = (degrees ? Math.toRadians(angle) : angle) / 2;
        float s = (float) Math.sin(half);
        this.x = axis.method_4943() * s;
        this.y = axis.method_4945() * s;
        this.z = axis.method_4947() * s;
        this.w = (float) Math.cos(half);
    }

    public float method_4921() { return x; }  // getX
    public float method_4922() { return y; }  // getY
    public float method_4923() { return z; }  // getZ
    public float method_4924() { return w; }  // getW
}

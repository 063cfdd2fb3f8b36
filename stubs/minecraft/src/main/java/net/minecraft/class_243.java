package net.minecraft;

/** Stand-in for Minecraft's Vec3d: an immutable double vector. */
public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);  // ZERO
    public final double field_1352;  // x
    public final double field_1351;  // y
    public final double field_1350;  // z

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243(class_1160 v) {
        this(v.method_4943(), v.method_4945(), v.method_4947());
    }

    public static class_243 method_24955(class_2382 p) {  // ofBottomCenter
        return new class_243(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5);
    }

    public static class_243 method_24953(class_2382 p) {  // ofCenter
        return new class_243(p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5);
    }

    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }  // add
    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }  // add
    public class_243 method_1020(class_243 v) { return method_1031(-v.field_1352, -v.field_1351, -v.field_1350); }  // subtract
    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }  // multiply
    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }  // multiply
    public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }  // lengthSquared
    public double method_1033() { return Math.sqrt(method_1027()); }  // length
    public double method_1025(class_243 v) { return v.method_1020(this).method_1027(); }  // squaredDistanceTo
    public double method_1022(class_243 v) { return Math.sqrt(method_1025(v)); }  // distanceTo
    public class_243 method_1029() {  // normalize
        double l = method_1033();
        return l < 1.0E-4 ? field_1353 : new class_243(field_1352 / l, field_1351 / l, field_1350 / l);
    }
    public double method_10216() { return field_1352; }  // getX
    public double method_10214() { return field_1351; }  // getY
    public double method_10215() { return field_1350; }  // getZ

    /**
     * Compares each coordinate with ==, so a NaN coordinate never equals itself and 0.0 equals
     * -0.0, unlike Minecraft, which compares each coordinate with Double.compare.
     */
    @Override public boolean equals(Object o) { return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350; }
    @Override public int hashCode() { return Double.hashCode(field_1352) * 31 * 31 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }
    @Override public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}

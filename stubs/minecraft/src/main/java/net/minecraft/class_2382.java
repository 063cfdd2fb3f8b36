package net.minecraft;

/** Stand-in for Minecraft's Vec3i: an immutable integer vector, ordered by y, then z, then x. */
public class class_2382 implements Comparable<class_2382> {
    private final int x;
    private final int y;
    private final int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; }  // getX
    public int method_10264() { return y; }  // getY
    public int method_10260() { return z; }  // getZ

    public double method_10262(class_2382 other) {  // getSquaredDistance
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public int compareTo(class_2382 other) {
        if (y != other.y) return y - other.y;
        if (z != other.z) return z - other.z;
        return x - other.x;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        // Prints [x, y, z], where Minecraft builds the text with Guava's toStringHelper as the
        // class name followed by x=, y= and z= pairs.
        return "[" + x + ", " + y + ", " + z + "]";
    }
}

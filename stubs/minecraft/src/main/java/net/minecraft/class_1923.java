package net.minecraft;

/** Stand-in for Minecraft's ChunkPos. */
public class class_1923 {
    public final int field_9181;  // x
    public final int field_9180;  // z

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public class_2338 method_8323() { return new class_2338(field_9181 << 4, 0, field_9180 << 4); }  // getStartPos
}

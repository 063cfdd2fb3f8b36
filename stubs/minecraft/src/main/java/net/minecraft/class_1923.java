package net.minecraft;

/** Stand-in for net/minecraft/util/math/ChunkPos. */
public class class_1923 {
    public int field_9180;  // z
    public int field_9181;  // x
    public class_2338 method_8323() { return null; }  // getStartPos
}

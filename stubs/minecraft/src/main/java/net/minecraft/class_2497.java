package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

/** Stand-in for Minecraft's NbtInt. */
public class class_2497 extends class_2514 {
    final int value;

    private class_2497(int value) { this.value = value; }

    /**
     * Always a new instance here; the game caches small values.
     */
    public static class_2497 method_23247(int value) { return new class_2497(value); }  // of
    @Override public int method_10701() { return value; }  // intValue
    public byte method_10711() { return 3; }
    public void method_10713(DataOutput out) throws IOException { out.writeInt(value); }
    @Override public String toString() { return Integer.toString(value); }
}

package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

/** Stand-in for Minecraft's NbtString. */
public class class_2519 implements class_2520 {
    final String value;

    private class_2519(String value) { this.value = value; }

    public static class_2519 method_23256(String value) { return new class_2519(value); }  // of
    public byte method_10711() { return 8; }
    public void method_10713(DataOutput out) throws IOException { out.writeUTF(value); }
    @Override public String method_10714() { return value; }
    /**
     * Adds quotes but escapes nothing, unlike Minecraft.
     */
    @Override public String toString() { return '"' + value + '"'; }
}

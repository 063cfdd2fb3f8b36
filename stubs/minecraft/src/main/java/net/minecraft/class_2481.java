package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

/** Stand-in for Minecraft's NbtByte (also stores booleans). */
public class class_2481 implements class_2520 {
    final byte value;

    public class_2481(byte value) { this.value = value; }

    public byte method_10711() { return 1; }
    public void method_10713(DataOutput out) throws IOException { out.writeByte(value); }
    @Override public String toString() { return value + "b"; }
}

package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/** Stand-in for Minecraft's NbtIntArray (UUIDs are stored as four ints). */
public class class_2495 implements class_2520 {
    final int[] value;

    public class_2495(int[] value) { this.value = value; }

    public byte method_10711() { return 11; }
    public void method_10713(DataOutput out) throws IOException {
        out.writeInt(value.length);
        for (int v : value) out.writeInt(v);
    }
    /**
     * Prints [1, 2, 3] rather than Minecraft's [I;1,2,3].
     */
    @Override public String toString() { return Arrays.toString(value); }
}

package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Stand-in for Minecraft's NbtElement: a tag of the binary NBT format (the types the game's saves use). */
public interface class_2520 {
    byte method_10711();  // getType

    void method_10713(DataOutput out) throws IOException;  // write

    default String method_10714() { return toString(); }  // asString

    /** Reads a tag body of the given type. */
    static class_2520 read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return new class_2481(in.readByte());
            case 3: return class_2497.method_23247(in.readInt());
            case 8: return class_2519.method_23256(in.readUTF());
            case 9: {
                class_2499 list = new class_2499();
                byte elementType = in.readByte();
                int n = in.readInt();
                for (int i = 0; i < n; i++) list.add(read(elementType, in));
                return list;
            }
            case 10: {
                class_2487 tag = new class_2487();
                byte t;
                while ((t = in.readByte()) != 0) {
                    String key = in.readUTF();
                    tag.method_10566(key, read(t, in));
                }
                return tag;
            }
            case 11: {
                int[] values = new int[in.readInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.readInt();
                return new class_2495(values);
            }
            // Types 2, 4 to 7 and 12 end here with an IOException, though Minecraft reads them as
            // short, long, float, double, byte-array and long-array tags.
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }
}

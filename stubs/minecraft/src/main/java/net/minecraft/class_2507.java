package net.minecraft;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Stand-in for Minecraft's NbtIo: reads and writes a compound as binary NBT, plain or gzip. */
public class class_2507 {
    public static class_2487 method_10629(InputStream in) throws IOException {  // readCompressed
        return read(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
    }

    public static class_2487 method_30613(File file) throws IOException {  // readCompressed
        try (InputStream in = new FileInputStream(file)) {
            return method_10629(in);
        }
    }

    public static void method_30614(class_2487 tag, File file) throws IOException {  // writeCompressed
        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(file))) {
            write(tag, new DataOutputStream(out));
        }
    }

    public static class_2487 method_10633(File file) throws IOException {  // read
        if (!file.exists()) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return read(in);
        }
    }

    public static void method_10630(class_2487 tag, File file) throws IOException {  // write
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            write(tag, out);
        }
    }

    static class_2487 read(DataInput in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
        in.readUTF();
        return (class_2487) class_2520.read((byte) 10, in);
    }

    static void write(class_2487 tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.method_10713(out);
    }
}

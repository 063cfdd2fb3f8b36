package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.IntFunction;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

/** Stand-in for Minecraft's PacketByteBuf: a byte buffer with the game's encodings (var ints, ids, NBT, stacks). */
public class class_2540 extends UnpooledHeapByteBuf {
    /**
     * Copies the readable bytes into its own heap buffer, where Minecraft wraps the given one, so
     * nothing here changes that buffer.
     */
    public class_2540(ByteBuf initial) {
        super(UnpooledByteBufAllocator.DEFAULT, Math.max(64, initial.readableBytes()), Integer.MAX_VALUE);
        writeBytes(initial, initial.readerIndex(), initial.readableBytes());
    }

    public class_2540 method_10804(int value) {  // writeVarInt
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /**
     * Reads on with no five-byte limit, where Minecraft throws "VarInt too big".
     */
    public int method_10816() {  // readVarInt
        int value = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << shift;
            shift += 7;
        } while ((b & 128) != 0);
        return value;
    }

    public class_2540 method_10814(String s) {  // writeString
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String method_19772() {  // readString
        byte[] bytes = new byte[method_10816()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public class_2540 method_10797(UUID id) {  // writeUuid
        writeLong(id.getMostSignificantBits());
        writeLong(id.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() { return new UUID(readLong(), readLong()); }  // readUuid

    /**
     * Three ints, where Minecraft packs the position into one long.
     */
    public class_2540 method_10807(class_2338 pos) {  // writeBlockPos
        writeInt(pos.method_10263());
        writeInt(pos.method_10264());
        writeInt(pos.method_10260());
        return this;
    }

    public class_2338 method_10811() { return new class_2338(readInt(), readInt(), readInt()); }  // readBlockPos

    public class_2540 method_10812(class_2960 id) { return method_10814(id.toString()); }  // writeIdentifier
    public class_2960 method_10810() { return new class_2960(method_19772()); }  // readIdentifier
    /**
     * Sends the plain string; Minecraft sends the text as JSON.
     */
    public class_2540 method_10805(class_2561 text) { return method_10814(text.getString()); }  // writeText
    public class_2561 method_10808() { return class_2561.method_43470(method_19772()); }  // readText

    /**
     * A boolean and a var-int length come before the bytes; Minecraft writes the tag straight out,
     * with a zero byte for null.
     */
    public class_2540 method_10794(class_2487 tag) {  // writeNbt
        writeBoolean(tag != null);
        if (tag != null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                class_2507.write(tag, new DataOutputStream(bytes));
                method_10804(bytes.size());
                writeBytes(bytes.toByteArray());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return this;
    }

    public class_2487 method_10798() {  // readNbt
        if (!readBoolean()) return null;
        byte[] bytes = new byte[method_10816()];
        readBytes(bytes);
        try {
            return class_2507.read(new DataInputStream(new ByteArrayInputStream(bytes)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class_2540 method_10793(class_1799 stack) {  // writeItemStack
        writeBoolean(!stack.method_7960());
        if (!stack.method_7960()) {
            method_10804(class_1792.method_7880(stack.method_7909()));
            writeByte(stack.method_7947());
            method_10794(stack.method_7969());
        }
        return this;
    }

    public class_1799 method_10819() {  // readItemStack
        if (!readBoolean()) return class_1799.field_8037;
        class_1799 stack = new class_1799(class_1792.method_7875(method_10816()), readByte());
        class_2487 tag = method_10798();
        if (tag != null) stack.method_7948().copyFrom(tag);
        return stack;
    }

    public <T> void method_34062(Collection<T> items, BiConsumer<class_2540, T> writer) {  // writeCollection
        method_10804(items.size());
        for (T item : items) writer.accept(this, item);
    }

    public <T, C extends Collection<T>> C method_34068(IntFunction<C> factory, Function<class_2540, T> reader) {  // readCollection
        int n = method_10816();
        C items = factory.apply(n);
        for (int i = 0; i < n; i++) items.add(reader.apply(this));
        return items;
    }

    public <T> List<T> method_34066(Function<class_2540, T> reader) { return method_34068(ArrayList::new, reader); }  // readList
}

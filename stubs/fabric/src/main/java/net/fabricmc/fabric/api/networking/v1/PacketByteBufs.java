package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;

/** Stand-in for Fabric API's PacketByteBufs: creates empty packet buffers for mods to write into. */
public final class PacketByteBufs {
    private PacketByteBufs() {
    }

    /** A new, empty buffer. */
    public static class_2540 create() {
        return new class_2540(io.netty.buffer.Unpooled.buffer());
    }
}

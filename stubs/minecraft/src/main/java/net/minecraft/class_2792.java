package net.minecraft;

/** Stand-in for Minecraft's ServerPlayPacketListener: the client-to-server packets the stand-in game sends. */
public interface class_2792 extends class_2547 {
    void method_12075(class_2817 packet);  // onCustomPayload
}

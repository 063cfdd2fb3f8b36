package net.minecraft;

/** Stand-in for Minecraft's Packet: the stand-in game hands packets over as objects, in the same process. */
public interface class_2596<T extends class_2547> {
    void method_11054(T listener);  // apply
}

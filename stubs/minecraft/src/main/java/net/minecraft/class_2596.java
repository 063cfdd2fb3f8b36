package net.minecraft;

/** Stand-in for net/minecraft/network/Packet. */
public interface class_2596<T extends class_2547> {
}

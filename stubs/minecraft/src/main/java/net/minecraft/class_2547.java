package net.minecraft;

/** Stand-in for net/minecraft/network/listener/PacketListener. */
public interface class_2547 {
    default class_2535 method_2872() { return null; }  // getConnection
}

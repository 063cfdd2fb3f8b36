package net.minecraft;

/** Stand-in for net/minecraft/network/listener/PacketListener. */
public interface class_2547 {
    class_2535 method_2872();  // getConnection
    void method_10839(class_2561 reason);  // onDisconnected
}

package net.minecraft;

/** Stand-in for net/minecraft/network/ClientConnection. */
public class class_2535 {
    public boolean method_10758() { return false; }  // isOpen
}

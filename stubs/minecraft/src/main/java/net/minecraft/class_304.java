package net.minecraft;

/** Stand-in for net/minecraft/client/option/KeyBinding. */
public class class_304 {
    public boolean method_1434() { return false; }  // isPressed
}

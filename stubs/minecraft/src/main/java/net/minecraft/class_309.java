package net.minecraft;

/** Stand-in for net/minecraft/client/Keyboard. */
public class class_309 {
    public class_310 field_1678;  // client
}

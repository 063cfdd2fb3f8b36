package net.minecraft;

/** Stand-in for net/minecraft/nbt/AbstractNbtNumber. */
public abstract class class_2514 implements class_2520 {
    public int method_10701() { return 0; }  // intValue
}

package net.minecraft;

/** Stand-in for net/minecraft/block/ChestBlock. */
public class class_2281 extends class_2237 {
    public class_2281(class_4970.class_2251 settings) { super(settings); }
}

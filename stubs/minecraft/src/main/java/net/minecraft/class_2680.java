package net.minecraft;

/** Stand-in for net/minecraft/block/BlockState. */
public class class_2680 extends class_4970.class_4971 {
}

package net.minecraft;

/** Stand-in for net/minecraft/screen/PlayerScreenHandler. */
public class class_1723 extends class_1703 {
}

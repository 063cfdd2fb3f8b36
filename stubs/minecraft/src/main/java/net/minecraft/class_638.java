package net.minecraft;

/** Stand-in for net/minecraft/client/world/ClientWorld. */
public class class_638 extends class_1937 {
}

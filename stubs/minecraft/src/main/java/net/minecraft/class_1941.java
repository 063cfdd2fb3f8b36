package net.minecraft;

/** Stand-in for net/minecraft/world/CollisionView. */
public interface class_1941 extends class_1922 {
    default class_2784 method_8621() { return null; }  // getWorldBorder
}

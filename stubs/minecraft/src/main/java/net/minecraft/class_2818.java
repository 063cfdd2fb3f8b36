package net.minecraft;

/** Stand-in for net/minecraft/world/chunk/WorldChunk. */
public class class_2818 extends class_2791 {
    public class_1937 method_12200() { return null; }  // getWorld
}

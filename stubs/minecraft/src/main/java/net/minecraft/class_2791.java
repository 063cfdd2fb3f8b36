package net.minecraft;

/** Stand-in for net/minecraft/world/chunk/Chunk. */
public abstract class class_2791 {
    public class_1923 method_12004() { return null; }  // getPos
}

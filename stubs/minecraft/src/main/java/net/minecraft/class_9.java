package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/pathing/PathNode. */
public class class_9 {
    public class_2338 method_22879() { return null; }  // getBlockPos
}

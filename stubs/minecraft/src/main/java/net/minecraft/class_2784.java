package net.minecraft;

/** Stand-in for net/minecraft/world/border/WorldBorder. */
public class class_2784 {
    public boolean method_11952(class_2338 arg0) { return false; }  // contains
}

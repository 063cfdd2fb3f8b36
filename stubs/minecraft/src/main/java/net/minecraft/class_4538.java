package net.minecraft;

/** Stand-in for net/minecraft/world/WorldView. */
public interface class_4538 extends class_1922, class_1941 {
    default class_6880 method_23753(class_2338 arg0) { return null; }  // getBiome
}

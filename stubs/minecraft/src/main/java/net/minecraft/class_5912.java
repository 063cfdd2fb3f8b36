package net.minecraft;

/** Stand-in for net/minecraft/resource/ResourceFactory. */
public interface class_5912 {
    /**
     * Every lookup fails here; Minecraft's resource managers return resources that exist.
     */
    default class_3298 method_14486(class_2960 arg0) throws java.io.IOException { throw new java.io.FileNotFoundException(arg0.toString()); }  // getResource
}

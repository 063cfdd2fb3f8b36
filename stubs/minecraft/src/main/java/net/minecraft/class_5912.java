package net.minecraft;

/** Stand-in for net/minecraft/resource/ResourceFactory. */
public interface class_5912 {
    default java.util.Optional method_14486(class_2960 arg0) { return null; }  // getResource
}

package net.minecraft;

/** Stand-in for net/minecraft/world/WorldProperties. */
public interface class_5217 {
    default boolean method_152() { return false; }  // isHardcore
}

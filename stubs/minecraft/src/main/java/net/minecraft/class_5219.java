package net.minecraft;

/** Stand-in for net/minecraft/world/SaveProperties. */
public interface class_5219 {
    default boolean method_152() { return false; }  // isHardcore
}

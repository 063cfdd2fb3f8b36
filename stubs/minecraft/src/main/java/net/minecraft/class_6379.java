package net.minecraft;

/** Stand-in for net/minecraft/client/gui/Selectable. */
public interface class_6379 extends class_6383 {
    default boolean method_37303() { return false; }  // isNarratable
}

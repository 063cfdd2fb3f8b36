package net.minecraft;

/** Stand-in for net/minecraft/util/registry/RegistryEntry. */
public interface class_6880<T> {
    default boolean method_40220(class_6862 arg0) { return false; }  // isIn
}

package net.minecraft;

/** Stand-in for net/minecraft/util/registry/RegistryKey. */
public class class_5321<T> {
    /**
     * Gives null here; Minecraft returns the key's identifier.
     */
    public class_2960 method_29177() { return null; }  // getValue
    public static class_5321 method_29179(class_5321 arg0, class_2960 arg1) { return null; }  // of
}

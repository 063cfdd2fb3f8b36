package net.minecraft;

/** Stand-in for net/minecraft/util/Formatting. */
public enum class_124 {
    field_1061;
}

package net.minecraft;

/** Stand-in for net/minecraft/world/Difficulty. */
public enum class_1267 {
    field_5801;
}

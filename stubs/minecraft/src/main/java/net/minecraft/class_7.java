package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/pathing/PathNodeType. */
public enum class_7 {
    field_12;
}

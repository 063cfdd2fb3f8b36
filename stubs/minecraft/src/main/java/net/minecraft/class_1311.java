package net.minecraft;

/** Stand-in for net/minecraft/entity/SpawnGroup. */
public enum class_1311 {
    field_6294;
}

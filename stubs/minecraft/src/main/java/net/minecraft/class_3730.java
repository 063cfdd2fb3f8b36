package net.minecraft;

/** Stand-in for net/minecraft/entity/SpawnReason. */
public enum class_3730 {
    ;
}

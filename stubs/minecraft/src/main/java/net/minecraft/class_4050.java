package net.minecraft;

/** Stand-in for net/minecraft/entity/EntityPose. */
public enum class_4050 {
    field_18076, field_18078;
}

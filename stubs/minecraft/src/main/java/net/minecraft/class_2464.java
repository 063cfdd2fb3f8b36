package net.minecraft;

/** Stand-in for net/minecraft/block/BlockRenderType. */
public enum class_2464 {
    field_11456, field_11458;
}

package net.minecraft;

/** Stand-in for Minecraft's SlotActionType. */
public enum class_1713 {
    field_7790, field_7794, field_7791;  // PICKUP, QUICK_MOVE, SWAP
}

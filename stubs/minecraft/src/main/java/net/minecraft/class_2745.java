package net.minecraft;

/** Stand-in for net/minecraft/block/enums/ChestType. */
public enum class_2745 {
    field_12569, field_12574, field_12571;
}

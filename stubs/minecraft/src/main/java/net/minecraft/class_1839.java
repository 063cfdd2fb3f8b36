package net.minecraft;

/** Stand-in for net/minecraft/util/UseAction. */
public enum class_1839 {
    field_8949, field_8953, field_8951, field_8947, field_27079;
}

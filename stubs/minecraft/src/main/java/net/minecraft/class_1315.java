package net.minecraft;

/** Stand-in for net/minecraft/entity/EntityData. */
public interface class_1315 {
}

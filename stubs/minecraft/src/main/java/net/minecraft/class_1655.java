package net.minecraft;

/** Stand-in for net/minecraft/entity/Npc. */
public interface class_1655 {
}

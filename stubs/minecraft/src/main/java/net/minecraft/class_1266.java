package net.minecraft;

/** Stand-in for net/minecraft/world/LocalDifficulty. */
public class class_1266 {
}

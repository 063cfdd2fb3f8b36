package net.minecraft;

/** Stand-in for net/minecraft/world/biome/Biome. */
public class class_1959 {
}

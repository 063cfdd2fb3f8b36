package net.minecraft;

/** Stand-in for net/minecraft/loot/context/LootContextParameter. */
public class class_169 {
}

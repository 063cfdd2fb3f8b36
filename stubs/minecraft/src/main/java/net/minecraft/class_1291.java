package net.minecraft;

/** Stand-in for net/minecraft/entity/effect/StatusEffect. */
public class class_1291 {
}

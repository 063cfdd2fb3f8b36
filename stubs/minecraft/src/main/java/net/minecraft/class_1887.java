package net.minecraft;

/** Stand-in for net/minecraft/enchantment/Enchantment. */
public class class_1887 {
}

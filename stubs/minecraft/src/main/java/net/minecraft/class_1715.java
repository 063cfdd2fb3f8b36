package net.minecraft;

/** Stand-in for net/minecraft/inventory/CraftingInventory. */
public class class_1715 implements class_1263 {
}

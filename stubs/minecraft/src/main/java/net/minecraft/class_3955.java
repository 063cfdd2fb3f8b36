package net.minecraft;

/** Stand-in for net/minecraft/recipe/CraftingRecipe. */
public interface class_3955 extends class_1860<class_1715> {
}

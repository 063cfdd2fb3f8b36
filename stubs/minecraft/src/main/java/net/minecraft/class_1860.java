package net.minecraft;

/** Stand-in for net/minecraft/recipe/Recipe. */
public interface class_1860<C extends class_1263> {
    default class_1799 method_8110() { return null; }  // getOutput
    default boolean method_8113(int arg0, int arg1) { return false; }  // fits
    default class_2960 method_8114() { return null; }  // getId
    default class_2371 method_8117() { return null; }  // getIngredients
}

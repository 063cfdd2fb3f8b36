package net.minecraft;

/** Stand-in for net/minecraft/recipe/RecipeMatcher. */
public class class_1662 {
}

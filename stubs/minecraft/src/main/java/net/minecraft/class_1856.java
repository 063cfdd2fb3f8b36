package net.minecraft;

/** Stand-in for net/minecraft/recipe/Ingredient. */
public class class_1856 {
    public boolean method_8103() { return false; }  // isEmpty
    public class_1799[] method_8105() { return null; }  // getMatchingStacks
}

package net.minecraft;

/** Stand-in for net/minecraft/recipe/RecipeManager. */
public class class_1863 {
    public java.util.List method_30027(class_3956 arg0) { return null; }  // listAllOfType
}

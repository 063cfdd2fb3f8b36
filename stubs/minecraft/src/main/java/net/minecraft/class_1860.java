package net.minecraft;

/** Stand-in for Minecraft's Recipe. */
public interface class_1860<C extends class_1263> {
    class_1799 method_8110();  // getOutput
    boolean method_8113(int width, int height);  // fits
    class_2960 method_8114();  // getId
    class_2371<class_1856> method_8117();  // getIngredients
    class_3956<?> method_17716();  // getType
}

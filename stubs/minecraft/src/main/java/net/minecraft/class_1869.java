package net.minecraft;

/** Stand-in for Minecraft's ShapedRecipe: a crafting grid pattern of ingredients and its output. */
public class class_1869 implements class_3955 {
    private final class_2960 id;
    private final int width;
    private final int height;
    private final class_2371<class_1856> ingredients;
    private final class_1799 output;

    /**
     * The group argument is dropped here, while the game's ShapedRecipe keeps it for the recipe
     * book.
     */
    public class_1869(class_2960 id, String group, int width, int height, class_2371<class_1856> ingredients, class_1799 output) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.output = output;
    }

    @Override public class_1799 method_8110() { return output; }  // getOutput
    @Override public boolean method_8113(int w, int h) { return width <= w && height <= h; }  // fits
    @Override public class_2960 method_8114() { return id; }  // getId
    @Override public class_2371<class_1856> method_8117() { return ingredients; }  // getIngredients
    @Override public class_3956<?> method_17716() { return class_3956.field_17545; }  // getType
}

package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's RecipeManager: the crafting recipes of the stand-in game's blocks and tools. */
public class class_1863 {
    private final Map<class_2960, class_1860<?>> recipes = new LinkedHashMap<>();

    /**
     * Builds a fixed set of recipes, where Minecraft loads them from data packs; null grid cells
     * become empty ingredients.
     */
    public class_1863() {
        // Shaped 1x1 here, where Minecraft's planks recipe is shapeless over the oak log tag.
        shaped("oak_planks", 1, 1, new class_1799(class_1802.field_8118, 4), class_1802.field_8583);
        shaped("stick", 1, 2, new class_1799(class_1802.field_8600, 4), class_1802.field_8118, class_1802.field_8118);
        shaped("crafting_table", 2, 2, new class_1799(class_1802.field_8465), class_1802.field_8118, class_1802.field_8118, class_1802.field_8118, class_1802.field_8118);
        tool("wooden_pickaxe", class_1802.field_8647, class_1802.field_8118, class_1802.field_8118, class_1802.field_8118, null, class_1802.field_8600, null, null, class_1802.field_8600, null);
        tool("wooden_axe", class_1802.field_8406, class_1802.field_8118, class_1802.field_8118, null, class_1802.field_8118, class_1802.field_8600, null, null, class_1802.field_8600, null);
        tool("wooden_shovel", class_1802.field_8876, null, class_1802.field_8118, null, null, class_1802.field_8600, null, null, class_1802.field_8600, null);
        tool("wooden_hoe", class_1802.field_8167, class_1802.field_8118, class_1802.field_8118, null, null, class_1802.field_8600, null, null, class_1802.field_8600, null);
        tool("wooden_sword", class_1802.field_8091, null, class_1802.field_8118, null, null, class_1802.field_8118, null, null, class_1802.field_8600, null);
    }

    private void shaped(String id, int width, int height, class_1799 output, class_1935... grid) {
        class_2371<class_1856> ingredients = class_2371.method_10211();
        for (class_1935 item : grid) ingredients.add(item == null ? class_1856.field_9017 : class_1856.method_8091(item));
        class_2960 key = new class_2960(id);
        recipes.put(key, new class_1869(key, "", width, height, ingredients, output));
    }

    private void tool(String id, class_1935 output, class_1935... grid) {
        shaped(id, 3, 3, new class_1799(output), grid);
    }

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> List<T> method_30027(class_3956<T> type) {  // listAllOfType
        List<T> result = new ArrayList<>();
        for (class_1860<?> recipe : recipes.values()) if (recipe.method_17716() == type) result.add((T) recipe);
        return result;
    }

    /** Every recipe, as the server sends them to a joining player. */
    public Collection<class_1860<?>> allRecipes() { return recipes.values(); }

    /** Takes the recipes a server sent (the client's recipe book). */
    public void method_8133(Iterable<class_1860<?>> synced) {  // setRecipes
        recipes.clear();
        for (class_1860<?> recipe : synced) recipes.put(recipe.method_8114(), recipe);
    }
}

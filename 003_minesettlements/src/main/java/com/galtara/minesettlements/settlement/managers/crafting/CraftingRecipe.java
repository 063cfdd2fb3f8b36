/*
 * Holds one recipe: its result stack, its merged ingredient slots, an in-inventory flag and an id.
 * It tests whether every slot is stocked in a client or server resource manager. The class_3955
 * constructor takes these values from the game recipe, using method_8113(2, 2) for the flag. It
 * folds the ingredients through fromIngredientsToCraftingItems.
 */
package com.galtara.minesettlements.settlement.managers.crafting;

import com.galtara.minesettlements.settlement.managers.resourcemanager.client.IClientResourceManager;
import com.galtara.minesettlements.settlement.managers.resourcemanager.server.IServerResourceManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2960;
import net.minecraft.class_3955;

public class CraftingRecipe {
    private final List<CraftingItem> craftingItems;
    private final class_1799 result;
    private final boolean canCraftInInventory;
    private final class_2960 id;

    public CraftingRecipe(class_1799 result, List<CraftingItem> craftingItems, boolean canCraftInInventory, class_2960 id) {
        this.result = result;
        this.craftingItems = craftingItems;
        this.canCraftInInventory = canCraftInInventory;
        this.id = id;
    }

    public CraftingRecipe(class_3955 craftingRecipe) {
        this(craftingRecipe.method_8110(), fromIngredientsToCraftingItems(craftingRecipe.method_8117()), craftingRecipe.method_8113(2, 2), craftingRecipe.method_8114());
    }

    public boolean hasItems(IClientResourceManager resourceManager) {
        // Each slot is checked against the same stock independently, and an empty slot list
        // passes.
        return craftingItems.stream().allMatch(craftingItem -> craftingItem.hasItems(resourceManager));
    }

    public boolean hasItems(IServerResourceManager resourceManager) {
        return craftingItems.stream().allMatch(craftingItem -> craftingItem.hasItems(resourceManager));
    }

    public class_2960 getId() {
        return id;
    }

    public boolean isEmpty() {
        return craftingItems.isEmpty();
    }

    public boolean canCraftInInventory() {
        return canCraftInInventory;
    }

    public List<CraftingItem> getCraftingItems() {
        return craftingItems;
    }

    public class_1799 getResult() {
        return result;
    }

    /**
     * Skips empty ingredients and merges repeats by raising count. For example, three identical
     * ingredients and one empty one become a single slot with count 3.
     */
    public static List<CraftingItem> fromIngredientsToCraftingItems(List<class_1856> ingredients) {
        List<CraftingItem> craftingItems = new ArrayList<>();
        ingredients.forEach(ingredient -> {
            CraftingItem craftingItem = new CraftingItem(ingredient);
            if (craftingItem.isEmpty())
                return;
            // contains and indexOf rely on CraftingItem.equals, which compares only the choice
            // lists.
            if (craftingItems.contains(craftingItem))
                craftingItems.get(craftingItems.indexOf(craftingItem)).grow();
            else craftingItems.add(craftingItem);
        });
        return craftingItems;
    }
}

/*
 * Turns a game recipe into a list of ingredient entries plus its result and id, and compares those
 * entries against a ModInventory. CrafterAI uses it to decide what is missing and what to remove
 * when crafting.
 */
package com.galtara.minesettlements.entities.civilians.AI.civilian.crafter;

import com.galtara.minesettlements.menus.ModInventory;
import com.galtara.minesettlements.utils.ItemStackUtils;
import com.galtara.minesettlements.utils.MultiItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2960;
import net.minecraft.class_3955;

public class CraftingRecipe {

    private final List<MultiItem> items;
    private final class_1799 resultItem;
    private final class_2960 id;

    /**
     * Ingredients for which method_8103 holds are skipped. An ingredient whose stack array equals
     * an existing entry's is passed to that entry's add instead of becoming a new entry. For
     * example, the same ingredient in three slots yields one entry.
     */
    public CraftingRecipe(class_3955 recipe) {
        this.items = new ArrayList<>();
        this.id = recipe.method_8114();
        resultItem = recipe.method_8110();

        for (class_1856 ingredient : recipe.method_8117()) {
            if (ingredient.method_8103())
                continue;
            boolean found = false;
            // Ingredients with the same matching stacks are merged into one entry
            for (MultiItem item : items) {
                if (ItemStackUtils.areStackArraysEqual(item.getStacks(), ingredient.method_8105())) {
                    item.add(ingredient.method_8105());
                    found = true;
                    break;
                }
            }
            if (!found)
                items.add(new MultiItem(ingredient));
        }
    }

    public List<MultiItem> getItems() {
        return items;
    }

    public class_1799 getResultItem() {
        return resultItem.method_7972();
    }

    public class_2960 getId() {
        return id;
    }

    /**
     * True only when every entry passes hasExact; a recipe with no entries gives true.
     */
    public boolean hasInInv(ModInventory inventory) {
        for (MultiItem e : items) {
            if (!e.hasExact(inventory))
                return false;
        }
        return true;
    }

    /**
     * Holds MultiItem.getWhatItDoesntHave for each entry failing hasExact, in entry order. The
     * list is empty exactly when hasInInv is true.
     */
    public List<MultiItem> getWhatItDoesntHave(ModInventory inventory) {
        List<MultiItem> itemStacks = new ArrayList<>();
        for (MultiItem e : items) {
            if (!e.hasExact(inventory))
                itemStacks.add(e.getWhatItDoesntHave(inventory));
        }
        return itemStacks;
    }

}

/*
 * Converts a game crafting recipe into its id, result stack and a list of MultiItem ingredient
 * groups, merging ingredients whose stack arrays are equal into one group. hasInInv and
 * getWhatItDoesntHave check each group with MultiItem.hasExact against a civilian inventory; the
 * crafter AI uses the first to accept a recipe and the second to find what to fetch or request.
 */
package com.galtara.minesettlements.entities.civilians.AI.civilian.crafter;

import com.galtara.minesettlements.entities.civilians.CivilianInventory;
import com.galtara.minesettlements.utils.ItemStackUtils;
import com.galtara.minesettlements.utils.MultiItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class CraftingRecipe {
    private final List<MultiItem> items;
    private final ItemStack resultItem;
    private final ResourceLocation id;

    public CraftingRecipe(net.minecraft.world.item.crafting.CraftingRecipe r) {
        items = new ArrayList<>();

        this.id = r.m_6423_();
        this.resultItem = r.m_8043_();

        // Ingredients for which the first check is true are skipped entirely and never form a
        // group.
        for (Ingredient i : r.m_7527_()) {
            if (i.m_43947_()) {
                continue;
            }
            boolean added = false;
            for (MultiItem j : items) {
                // Matching is by equal stack arrays. For example, a recipe using the same
                // ingredient in three slots gives one MultiItem that add is called on twice,
                // rather than three entries.
                if (ItemStackUtils.areStackArraysEqual(j.getStacks(), i.m_43908_())) {
                    j.add(i.m_43908_());
                    added = true;
                    break;
                }
            }
            if (!added) {
                items.add(new MultiItem(i));
            }
        }
    }

    public List<MultiItem> getItems() {
        return items;
    }

    public ItemStack getResultItem() {
        return resultItem.m_41777_();
    }

    public ResourceLocation getId() {
        return id;
    }

    /**
     * A recipe with no groups is true here for any inventory.
     */
    public boolean hasInInv(CivilianInventory inventory) {
        for (MultiItem i : items) {
            if (!i.hasExact(inventory)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds one shortfall entry per group that fails hasExact, taken from
     * MultiItem.getWhatItDoesntHave. The list is empty exactly when hasInInv is true.
     */
    public List<MultiItem> getWhatItDoesntHave(CivilianInventory inventory) {
        List<MultiItem> itemStacks = new ArrayList<>();
        for (MultiItem i : items) {
            if (!i.hasExact(inventory)) {
                itemStacks.add(i.getWhatItDoesntHave(inventory));
            }
        }
        return itemStacks;
    }

}

/*
 * Builds two static lookups from the running server: crafting recipes grouped by the item they
 * produce, and registry items grouped by ToolType. Both maps are null until init runs, and each
 * later call replaces them.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.entities.civilians.AI.civilian.crafter.CraftingRecipe;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeType;

public class RegistryInformation {
    public static Map<Item, List<CraftingRecipe>> recipes;
    public static Map<ToolType, List<Item>> tools;

    public static void init(MinecraftServer server) {
        final List<CraftingRecipe> recipeList = server.m_129894_().m_44013_(RecipeType.f_44107_).stream().map(CraftingRecipe::new).toList();

        recipes = new HashMap<>();
        tools = new HashMap<>();

        // For each recipe, the list for its result item is rebuilt as an immutable copy of the old
        // list plus that recipe. Two recipes for one item end up as [r1, r2], and these lists
        // cannot be changed afterwards.
        recipeList.forEach(craftingRecipe ->
                recipes.put(craftingRecipe.getResultItem().m_41720_(),
                        new ImmutableList.Builder<CraftingRecipe>()
                                .addAll(recipes.getOrDefault(craftingRecipe.getResultItem().m_41720_(), new ArrayList<>()))
                                .add(craftingRecipe).build()));

        // Items with no ToolType are skipped. The tool lists are plain ArrayLists, unlike the
        // recipe lists.
        Registry.f_122827_.m_123024_().forEach((item -> {
            ToolType toolType = ToolType.getItemToolType(item);
            if (toolType == null) return;

            if (tools.containsKey(toolType))
                tools.get(toolType).add(item);
            else {
                List<Item> items = new ArrayList<>();
                items.add(item);
                tools.put(toolType, items);
            }
        }));
    }
}

/*
 * Builds two static lookup tables from a running server: crafting recipes grouped by the item they
 * produce, and registry items grouped by ToolType. Both maps stay null until init runs, so it must
 * run before either is read. Calling init again replaces both maps.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.entities.civilians.AI.civilian.crafter.CraftingRecipe;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_3956;
import net.minecraft.server.MinecraftServer;

public class RegistryInformation {
    public static Map<class_1792, List<CraftingRecipe>> recipes;
    public static Map<ToolType, List<class_1792>> tools;

    public static void init(MinecraftServer server) {
        // Loads only recipes of type class_3956.field_17545 and wraps each in CraftingRecipe.
        List<CraftingRecipe> recipeList = server.method_3772().method_30027(class_3956.field_17545).stream().map(CraftingRecipe::new).toList();

        recipes = new HashMap<>();
        tools = new HashMap<>();

        // For each recipe, its item's list is rebuilt as a new immutable list with the earlier
        // entries plus this one. Two recipes for one item give a two-element list in load order,
        // and the stored lists cannot be changed afterwards.
        recipeList.forEach(craftingRecipe -> recipes.put(craftingRecipe.getResultItem().method_7909(),
                new ImmutableList.Builder<CraftingRecipe>().addAll(recipes.getOrDefault(craftingRecipe.getResultItem().method_7909(), new ArrayList<>())).add(craftingRecipe).build()));

        // Items whose ToolType is null are skipped. Tool lists are mutable ArrayLists, unlike the
        // recipe lists.
        class_2378.field_11142.method_10220().forEach(item -> {
            ToolType toolType = ToolType.getItemToolType(item);
            if(toolType == null){
                return;
            }else if(tools.containsKey(toolType)){
                tools.get(toolType).add(item);
            }else{
                List<class_1792> items = new ArrayList<>();
                items.add(item);
                tools.put(toolType, items);
            }
        });
    }
}

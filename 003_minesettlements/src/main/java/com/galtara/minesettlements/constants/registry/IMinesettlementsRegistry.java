/*
 * Shared contract for the client and server recipe-and-tool registries, which lets the static
 * RegistryItems facade pass calls to either one. Recipes come grouped in lists by output item.
 */
package com.galtara.minesettlements.constants.registry;

import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;
import com.galtara.minesettlements.utils.ToolType;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_1792;

public interface IMinesettlementsRegistry {
    public List<CraftingRecipe> byItem(class_1792 item);
    public boolean hasRecipesForItem(class_1792 item);
    public List<class_1792> getToolsOfType(ToolType toolType);
    public Collection<List<CraftingRecipe>> getAllCraftingRecipes();
}

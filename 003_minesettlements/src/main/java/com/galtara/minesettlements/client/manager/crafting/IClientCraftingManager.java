/*
 * Declares the client-side crafting checks and gives a default lookup for the first recipe of an
 * item that can currently be crafted.
 */
package com.galtara.minesettlements.client.manager.crafting;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.IClientResourceManager;

import java.util.List;

import net.minecraft.class_1792;

public interface IClientCraftingManager {
    List<class_1792> getListOfCraftables();

    default CraftingRecipe getCraftableRecipe(class_1792 item) {
        if(!RegistryItems.hasRecipesForItem(item)) {
            return null;
        }
        // Tries recipes in the order RegistryItems.byItem gives them, against the resources of the
        // settlement held by IClientManager.getInstance(); returns null if none passes.
        for(CraftingRecipe craftingRecipe : RegistryItems.byItem(item)) {
            if(canCraft(craftingRecipe, IClientManager.getInstance().getClientSettlement().getClientResourceManager())) {
                return craftingRecipe;
            }
        }
        return null;
    }

    boolean canCraft(CraftingRecipe recipe, IClientResourceManager resourceManager);

    void setHasCraftingTable(boolean hasCraftingTable);
}

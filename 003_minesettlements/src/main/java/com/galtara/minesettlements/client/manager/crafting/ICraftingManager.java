/*
 * Recipe lookup contract for the client crafting view. Apart from the list of craftable items and
 * the crafting table flag, it provides getCraftableRecipe, which returns the first recipe for an
 * item that passes canCraft against the resources of the globally registered client settlement, or
 * null.
 */
package com.galtara.minesettlements.client.manager.crafting;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.IClientResourceManager;

import java.util.List;

import net.minecraft.class_1792;

public interface ICraftingManager {

    List<class_1792> getListOfCraftables();

    /**
     * Returns null both when the item has no recipes and when none of them can be crafted; recipes
     * are tried in the order RegistryItems.byItem returns them.
     */
    default CraftingRecipe getCraftableRecipe(class_1792 item) {
        if (!RegistryItems.hasRecipesForItem(item)) {
            return null;
        }
        for (CraftingRecipe craftingRecipe : RegistryItems.byItem(item)) {
            if (canCraft(craftingRecipe,IClientManager.getInstance().getClientSettlement().getClientResourceManager())) {
                return craftingRecipe;
            }
        }
        return null;
    }

    boolean canCraft(CraftingRecipe recipe, IClientResourceManager resourceManager);

    void setHasCraftingTable(boolean hasCraftingTable);

}

/*
 * Defines the crafting manager contract. Its default lookup returns the first recipe for an item
 * that canCraft accepts against the settlement's own resource manager, or null when the item has
 * no recipes or none can be made.
 */
package com.galtara.minesettlements.settlement.managers.crafting;

import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.settlement.managers.IManager;
import com.galtara.minesettlements.settlement.managers.resourcemanager.server.IServerResourceManager;
import com.galtara.minesettlements.utils.INBTSerializable;

import net.minecraft.class_1792;
import net.minecraft.class_2338;

public interface ICraftingManager extends IManager, INBTSerializable {
    default CraftingRecipe getCraftableRecipe(class_1792 item) {
        if (!RegistryItems.hasRecipesForItem(item)) return null;
        // Order follows RegistryItems.byItem, so the first affordable recipe wins even when a
        // later one would use fewer resources.
        for (CraftingRecipe craftingRecipe : RegistryItems.byItem(item))
            if (canCraft(craftingRecipe, getSettlement().getResourceManager()))
                return craftingRecipe;
        return null;
    }

    boolean canCraft(CraftingRecipe craftingRecipe, IServerResourceManager resourceManager);

    class_2338 getNearestCraftingTable(class_2338 pos);

    void addNewCraftingTable(class_2338 pos);

    void removeCraftingTable(class_2338 pos);

    boolean hasCraftingTables();
}

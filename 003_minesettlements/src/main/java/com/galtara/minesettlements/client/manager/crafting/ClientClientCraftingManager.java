/*
 * Works out on the client which items the settlement's stored resources can produce, counting a
 * missing ingredient as present when it can itself be crafted, recursively, from what is left.
 * canCraft walks a recipe's ingredients against a working copy of the resource manager.
 * canCraftRequirement checks one sub-recipe without decreasing the manager and reports the
 * ingredients that craft would use. getListOfCraftables runs canCraft over every registered recipe
 * group. The hasCraftingTable flag, set through setHasCraftingTable, gates recipes that cannot be
 * made in the inventory.
 */
package com.galtara.minesettlements.client.manager.crafting;

import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.settlement.client.ClientSettlement;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingItem;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.IClientResourceManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class ClientClientCraftingManager implements IClientCraftingManager {
    private final ClientSettlement clientSettlement;
    /**
     * Starts false, so until it is set only recipes craftable in the inventory pass, both at top
     * level and in every sub-recipe.
     */
    private boolean hasCraftingTable;

    public ClientClientCraftingManager(ClientSettlement settlement) {
        this.clientSettlement = settlement;
    }

    @Override
    public List<class_1792> getListOfCraftables() {
        List<class_1792> items = new ArrayList<>();
        // A group passes if any of its recipes can be crafted, and it then adds the result item of
        // every recipe in it, so a group of two recipes adds two entries.
        RegistryItems.getAllCraftingRecipes().stream().filter(craftingRecipes -> craftingRecipes.stream().anyMatch(craftingRecipe -> canCraft(craftingRecipe, clientSettlement.getClientResourceManager())))
                .forEach(craftingRecipes -> craftingRecipes.stream().map(CraftingRecipe::getResult).map(class_1799::method_7909).forEach(items::add));
        return items;
    }

    @Override
    public void setHasCraftingTable(boolean hasCraftingTable) {
        this.hasCraftingTable = hasCraftingTable;
    }

    @Override
    public boolean canCraft(CraftingRecipe recipe, IClientResourceManager resourceManager) {

        if(!recipe.canCraftInInventory() && !hasCraftingTable) {
            return false;
        }

        // The copy is drawn down as ingredients are claimed, so each later ingredient sees only
        // what earlier ones left.
        IClientResourceManager copy = resourceManager.copy();

        // Checked against the untouched manager: if everything is on hand at once, no sub-crafting
        // is needed.
        if(recipe.hasItems(resourceManager)) {
            return true;
        }

        for(CraftingItem craftingItem : recipe.getCraftingItems()) {
            if(craftingItem.hasItems(copy)) {
                craftingItem.decreaseItemsInResourceManager(copy);
                continue;
            }
            // Shared by all item alternatives of this ingredient. Each recipe id is tried at most
            // once per attempt, which also stops recursion cycles.
            List<class_2960> checkedRecipes = new ArrayList<>();
            boolean canCraft = false;
            for(class_1792 item : craftingItem.getItems()) {
                if(!RegistryItems.hasRecipesForItem(item)) {
                    continue;
                }
                List<CraftingRecipe> craftingRecipes = RegistryItems.byItem(item);
                List<CraftingItem> toDecrease = new ArrayList<>();
                // Each successful craft is taken from a working copy, so a recipe can be crafted
                // again from what is left.
                IClientResourceManager attempt = copy.copy();
                int count = 0;
                for(CraftingRecipe craftingRecipe : craftingRecipes) {
                    List<CraftingItem> used = new ArrayList<>();
                    // Marks where this craft's recipe ids start, so after a success they are
                    // removed and the same chain can run again; ids from a failed try stay and
                    // block that recipe for the rest of this ingredient.
                    int checked = checkedRecipes.size();
                    while(count < craftingItem.getCount() && canCraftRequirement(craftingRecipe, attempt, checkedRecipes, used)) {
                        // Sums the result counts of the crafts that pass, until the sum reaches
                        // the needed count: for 4 needed, one recipe yielding 4 is enough.
                        count += craftingRecipe.getResult().method_7947();
                        used.forEach(ci -> ci.decreaseItemsInResourceManager(attempt));
                        toDecrease.addAll(used);
                        used.clear();
                        checkedRecipes.subList(checked, checkedRecipes.size()).clear();
                    }
                    if(count >= craftingItem.getCount()) {
                        break;
                    }
                }
                if(count >= craftingItem.getCount()) {
                    canCraft = true;
                    // Only a successful alternative is taken from copy; a failed one leaves copy
                    // as it was, since its crafts were taken from attempt alone.
                    toDecrease.forEach(ci -> ci.decreaseItemsInResourceManager(copy));
                    break;
                }
            }
            if(!canCraft) {
                // One ingredient that is neither on hand nor craftable fails the whole recipe.
                return false;
            }
        }
        return true;
    }

    /**
     * Reports whether recipe can be produced from resourceManager, which this method does not
     * decrease, and appends to toDecrease the ingredients the craft would use, including those of
     * nested crafts.
     */
    private boolean canCraftRequirement(CraftingRecipe recipe, IClientResourceManager resourceManager, List<class_2960> checkedRecipes, List<CraftingItem> toDecrease) {
        // An id already in checkedRecipes means the recipe is being tried higher up or was tried
        // already, so recipes that produce each other do not recurse forever.
        if(checkedRecipes.contains(recipe.getId())) {
            return false;
        }

        if(!recipe.canCraftInInventory() && !hasCraftingTable) {
            return false;
        }

        // Added before recursing, so a nested lookup that reaches this recipe again stops at the
        // check above.
        checkedRecipes.add(recipe.getId());

        if(recipe.hasItems(resourceManager)) {
            toDecrease.addAll(recipe.getCraftingItems());
            return true;
        }

        for(CraftingItem craftingItem : recipe.getCraftingItems()) {
            if(craftingItem.hasItems(resourceManager)) {
                toDecrease.add(craftingItem);
                continue;
            }
            boolean canCraft = false;
            for(class_1792 item : craftingItem.getItems()) {
                if(!RegistryItems.hasRecipesForItem(item)) {
                    continue;
                }
                List<CraftingRecipe> craftingRecipes = RegistryItems.byItem(item);
                // Collects one candidate sub-recipe's ingredients and is cleared after a failed
                // candidate, so only the recipe that passes adds to toDecrease.
                List<CraftingItem> toDecreaseItems = new ArrayList<>();
                for(CraftingRecipe craftingRecipe : craftingRecipes) {
                    if(canCraftRequirement(craftingRecipe, resourceManager, checkedRecipes, toDecreaseItems)) {
                        canCraft = true;
                        toDecrease.addAll(toDecreaseItems);
                        break;
                    }
                    toDecreaseItems.clear();
                    if(canCraft) {
                        break;
                    }
                }
                if(canCraft) {
                    break;
                }
            }
            if(!canCraft) {
                return false;
            }
        }
        return true;
    }

}

/*
 * Decides which crafting recipes the settlement can make from the resources known on the client,
 * including ingredients that must first be crafted themselves. canCraft checks a recipe against a
 * copy of the resource manager and, for each missing ingredient, repeats canCraftRequirement until
 * enough of it has been crafted. canCraftRequirement recurses through sub-recipes and collects the
 * ingredients it would use; the caller then takes those ingredients off its copy. Recipes that
 * need a crafting table are refused unless setHasCraftingTable(true) was called, and the flag
 * starts as false.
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

public class CraftingManager implements ICraftingManager {

    private final ClientSettlement clientSettlement;
    private boolean hasCraftingTable;

    public CraftingManager(ClientSettlement settlement) {
        clientSettlement = settlement;
    }

    /**
     * A group is kept when any one of its recipes can be crafted, and then the results of every
     * recipe in the group are added, including uncraftable ones; duplicates are not removed.
     */
    @Override
    public List<class_1792> getListOfCraftables() {
        List<class_1792> items = new ArrayList<>();
        RegistryItems.getAllCraftingRecipes().stream()
                .filter(craftingRecipes -> craftingRecipes.stream().anyMatch(craftingRecipe -> canCraft(craftingRecipe, clientSettlement.getClientResourceManager())))
                .forEach(craftingRecipes -> craftingRecipes.stream().map(CraftingRecipe::getResult).map(class_1799::method_7909).forEach(items::add));
            return items;
    }

    @Override
    public void setHasCraftingTable(boolean hasCraftingTable) {
        this.hasCraftingTable = hasCraftingTable;
    }

    @Override
    public boolean canCraft(CraftingRecipe recipe, IClientResourceManager resourceManager) {
        if (!recipe.canCraftInInventory() && !hasCraftingTable) {
            return false;
        }
        // All removals happen on copies, so the caller's resource manager is never decreased by
        // this check.
        IClientResourceManager copy = resourceManager.copy();
        if (recipe.hasItems(resourceManager)) {
            return true;
        }
        // Ingredients are consumed from the copy in order, so two ingredients cannot both count
        // the same resources.
        for (CraftingItem craftingItem : recipe.getCraftingItems()) {
            if (craftingItem.hasItems(copy)) {
                craftingItem.decreaseItemsInResourceManager(copy);
                continue;
            }
            // Recipe ids tried while crafting this ingredient; it starts empty for each
            // ingredient.
            List<class_2960> checkedRecipes = new ArrayList<>();
            boolean canCraft = false;
            for (class_1792 item : craftingItem.getItems()) {
                if (!RegistryItems.hasRecipesForItem(item)) {
                    continue;
                }
                List<CraftingRecipe> craftingRecipes = RegistryItems.byItem(item);
                List<CraftingItem> toDecrease = new ArrayList<>();
                // Each successful craft is taken from a working copy, so a recipe can be crafted
                // again from what is left.
                IClientResourceManager attempt = copy.copy();
                int count = 0;
                for (CraftingRecipe craftingRecipe : craftingRecipes) {
                    List<CraftingItem> used = new ArrayList<>();
                    int checked = checkedRecipes.size();
                    while (count < craftingItem.getCount() && canCraftRequirement(craftingRecipe, attempt, checkedRecipes, used)) {
                        count += craftingRecipe.getResult().method_7947();
                        used.forEach(ci -> ci.decreaseItemsInResourceManager(attempt));
                        toDecrease.addAll(used);
                        used.clear();
                        // Drops the ids added by the successful call so the same recipe can be
                        // tried again for the next craft, while ids from earlier failed tries stay
                        // blocked.
                        checkedRecipes.subList(checked, checkedRecipes.size()).clear();
                    }
                    // Stops once the summed result counts reach the required count. For example,
                    // with getCount() 4 and results of 3 each, two crafts give 6 and the loop
                    // ends.
                    if (count >= craftingItem.getCount()) {
                        break;
                    }
                }
                // Only a successful alternative passes its collected ingredients on to the shared
                // copy; a failed attempt leaves the copy unchanged.
                if (count >= craftingItem.getCount()) {
                    canCraft = true;
                    toDecrease.forEach(ci -> ci.decreaseItemsInResourceManager(copy));
                    break;
                }
            }
            // An ingredient that is neither present nor craftable from any of its alternative
            // items makes the whole recipe fail.
            if (!canCraft) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does not change resourceManager itself: every sub-check looks at the same amounts, and the
     * ingredients it would use are only collected in toDecrease for the caller to take off.
     */
    private boolean canCraftRequirement(CraftingRecipe recipe, IClientResourceManager resourceManager, List<class_2960> checkedRecipes, List<CraftingItem> toDecrease) {
        // Each recipe id is tried at most once per search attempt. This ends cycles where two items are
        // made from each other.
        if (checkedRecipes.contains(recipe.getId())) {
            return false;
        }
        if (!recipe.canCraftInInventory() && !hasCraftingTable) {
            return false;
        }
        // The id is recorded before the ingredients are checked, so a recursive call for a
        // sub-ingredient that leads back to this recipe returns false.
        checkedRecipes.add(recipe.getId());
        if (recipe.hasItems(resourceManager)) {
            toDecrease.addAll(recipe.getCraftingItems());
            return true;
        }
        for (CraftingItem craftingItem : recipe.getCraftingItems()) {
            if (craftingItem.hasItems(resourceManager)) {
                toDecrease.add(craftingItem);
                continue;
            }
            boolean canCraft = false;
            for (class_1792 item : craftingItem.getItems()) {
                if (canCraft || !RegistryItems.hasRecipesForItem(item)) {
                    continue;
                }
                List<CraftingRecipe> craftingRecipes = RegistryItems.byItem(item);
                // Collects the ingredients of one candidate recipe and is cleared after a failure,
                // so only the recipe that succeeds adds its items to toDecrease.
                List<CraftingItem> toDecreaseItems = new ArrayList<>();
                for (CraftingRecipe craftingRecipe : craftingRecipes) {
                    if (canCraftRequirement(craftingRecipe, resourceManager, checkedRecipes, toDecreaseItems)) {
                        canCraft = true;
                        toDecrease.addAll(toDecreaseItems);
                        break;
                    }
                    toDecreaseItems.clear();
                    if (canCraft) {
                        break;
                    }
                }
            }
            if (!canCraft) {
                return false;
            }
        }
        return true;
    }
}

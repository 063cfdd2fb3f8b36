/*
 * Tracks one settlement's crafting table positions and decides whether a recipe can be made from
 * its stock, counting ingredients that would first have to be crafted. canCraft tests the recipe
 * directly, then slot by slot on a resource manager copy, consuming stock for each met slot. For a
 * missing slot it looks up recipes for each choice through RegistryItems and recurses through
 * canCraftRequirement. Deductions are only ever made on objects returned by copy(). Recipes not
 * craftable in inventory need at least one table. The player gets a sync packet when the table
 * list goes from empty to non-empty or back.
 */
package com.galtara.minesettlements.settlement.managers.crafting;

import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.packet.sync.SyncCraftingTablesPacket;
import com.galtara.minesettlements.settlement.managers.Manager;
import com.galtara.minesettlements.settlement.managers.resourcemanager.server.IServerResourceManager;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;
import com.galtara.minesettlements.settlement.sever.Settlement;
import com.galtara.minesettlements.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2960;

public class CraftingManager extends Manager implements ICraftingManager {
    private final List<class_2338> craftingTables = new ArrayList<>();

    public CraftingManager(Settlement settlement) {
        super(settlement);
    }

    @Override
    public boolean canCraft(CraftingRecipe recipe, IServerResourceManager resourceManager) {
        // Without a table, a recipe flagged as not craftable in inventory is rejected before any
        // stock is checked.
        if (!recipe.canCraftInInventory() && craftingTables.isEmpty()) return false;
        IServerResourceManager copy = resourceManager.copy();
        // Here each slot is tested against the full stock on its own, with nothing deducted
        // between slots.
        if (recipe.hasItems(resourceManager)) return true;
        // Missing ingredients are checked against sub-recipes on a copy of the resources
        for (CraftingItem craftingItem : recipe.getCraftingItems()) {
            // Consuming from copy means later slots see only what earlier slots left.
            if (craftingItem.hasItems(copy)) craftingItem.decreaseItemsInResourceManager(copy);
            else {
                // Shared by every alternative of this slot. A recipe id is tried at most once per
                // attempt, which also stops recipe cycles.
                List<class_2960> checkedRecipes = new ArrayList<>();
                boolean canCraft = false;
                for (class_1792 item : craftingItem.getItems()) {
                    if (!RegistryItems.hasRecipesForItem(item)) continue;
                    List<CraftingRecipe> craftingRecipes = RegistryItems.byItem(item);
                    List<CraftingItem> toDecrease = new ArrayList<>();
                    // Each successful craft is taken from a working copy, so a recipe can be
                    // crafted again from what is left.
                    IServerResourceManager attempt = copy.copy();
                    // Units of this slot gathered so far, summed over every recipe tried for the
                    // current choice.
                    int count = 0;
                    for (CraftingRecipe craftingRecipe : craftingRecipes) {
                        List<CraftingItem> used = new ArrayList<>();
                        // Ids added while checking one craft are cleared after that craft
                        // succeeds, so the same sub-recipe may be used again on the next pass. Ids
                        // from a failed check stay recorded.
                        int checked = checkedRecipes.size();
                        while (count < craftingItem.getCount() && canCraftRequirement(craftingRecipe, attempt, checkedRecipes, used)) {
                            // Yields add up across crafts. A slot needing 4 is met by one recipe
                            // yielding 4, or by two crafts yielding 2 each.
                            count += craftingRecipe.getResult().method_7947();
                            // used holds the ingredients of the craft just found, nested
                            // sub-crafts included. Deducting them from attempt makes the next
                            // check see the reduced stock.
                            used.forEach(ci -> ci.decreaseItemsInResourceManager(attempt));
                            toDecrease.addAll(used);
                            used.clear();
                            checkedRecipes.subList(checked, checkedRecipes.size()).clear();
                        }
                        if (count >= craftingItem.getCount())
                            break;
                    }
                    // Only a full count commits: toDecrease is replayed on copy. Otherwise the
                    // next choice starts from a fresh copy of copy.
                    if (count >= craftingItem.getCount()) {
                        canCraft = true;
                        toDecrease.forEach((ci) -> ci.decreaseItemsInResourceManager(copy));
                        break;
                    }
                }
                // One unreachable slot fails the whole recipe.
                if (!canCraft)
                    return false;
            }
        }
        return true;
    }

    /**
     * Checks one craft of a sub-recipe without deducting from resourceManager, appending the slots
     * it would consume to toDecrease; on failure it removes what it appended.
     */
    private boolean canCraftRequirement(CraftingRecipe recipe, IServerResourceManager resourceManager, List<class_2960> checkedRecipes, List<CraftingItem> toDecrease) {
        // Refusing an id already in checkedRecipes ends cycles such as A needing B while B needs
        // A.
        if (checkedRecipes.contains(recipe.getId())) return false;
        if (!recipe.canCraftInInventory() && craftingTables.isEmpty()) return false;
        checkedRecipes.add(recipe.getId());
        // Marks where this call's entries begin, for the rollback below.
        int start = toDecrease.size();
        if (recipe.hasItems(resourceManager)) {
            toDecrease.addAll(recipe.getCraftingItems());
            return true;
        }
        for (CraftingItem craftingItem : recipe.getCraftingItems()) {
            // Stocked slots are only recorded here; the caller deducts them once the whole craft
            // succeeds.
            if (craftingItem.hasItems(resourceManager)) toDecrease.add(craftingItem);
            else {
                boolean canCraft = false;
                for (class_1792 item : craftingItem.getItems()) {
                    if (!RegistryItems.hasRecipesForItem(item)) continue;
                    List<CraftingRecipe> craftingRecipes = RegistryItems.byItem(item);
                    // Each failing nested call rolls back its own entries, so on success this list
                    // holds only the winning recipe's items.
                    List<CraftingItem> toDecreaseItems = new ArrayList<>();
                    for (CraftingRecipe craftingRecipe : craftingRecipes) {
                        if (canCraftRequirement(craftingRecipe, resourceManager, checkedRecipes, toDecreaseItems)) {
                            toDecrease.addAll(toDecreaseItems);
                            canCraft = true;
                            break;
                        }
                        if (canCraft) break;
                    }
                    if (canCraft) break;
                }
                if (!canCraft) {
                    // Drops every entry this call added, including those from slots that had
                    // already passed.
                    toDecrease.subList(start, toDecrease.size()).clear();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public class_2338 getNearestCraftingTable(class_2338 pos) {
        // Delegates to MathUtils.getNearest over an array snapshot of the tables.
        return MathUtils.getNearest(pos, craftingTables.toArray(class_2338[]::new));
    }

    @Override
    public void addNewCraftingTable(class_2338 pos) {
        craftingTables.add(pos.method_10062());
        // Syncs only on the first table, the empty to non-empty transition.
        if (craftingTables.size() == 1)
            Networking.send(ISettlementManager.getPlayerFromSettlement(settlement), new SyncCraftingTablesPacket(true));
    }

    @Override
    public void removeCraftingTable(class_2338 pos) {
        craftingTables.remove(pos);
        // Syncs only when the last table is gone.
        if (craftingTables.isEmpty())
            Networking.send(ISettlementManager.getPlayerFromSettlement(settlement), new SyncCraftingTablesPacket(false));
    }

    @Override
    public boolean hasCraftingTables() {
        return !craftingTables.isEmpty();
    }

    @Override
    public class_2487 serialize() {
        class_2487 compound = new class_2487();
        class_2499 list = new class_2499();
        craftingTables.forEach(p -> {
            class_2487 c = class_2512.method_10692(p);
            list.add(c);
        });
        // The key "tables" must match the one deserialize reads.
        compound.method_10566("tables", list);
        return compound;
    }

    @Override
    public void deserialize(class_2487 compound) {
        // Appends to any tables already held rather than replacing them.
        craftingTables.addAll(compound.method_10554("tables", 10).stream().map(nbtElement -> class_2512.method_10691((class_2487) nbtElement)).toList());
    }
}

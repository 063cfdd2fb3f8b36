/*
 * Holds a mutable, per-task copy of a CraftingRecipe that is used up one ingredient unit at a
 * time. The constructor copies each CraftingItem with its count, stores the inverse of
 * canCraftInInventory as the table flag and copies the result. next() drains units from the front
 * of the list until isEmpty is true. toBytes and fromBytes write and read the remaining items, the
 * flag and the result in one fixed order, so a partly consumed recipe keeps its progress.
 */
package com.galtara.minesettlements.entities.ai.tasks.crafting;

import com.galtara.minesettlements.interfaces.BufferWritable;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingItem;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;
import com.galtara.minesettlements.settlement.managers.resourcemanager.server.IServerResourceManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class ToCraftCraftingRecipe  implements BufferWritable<ToCraftCraftingRecipe> {
    private List<CraftingItem> craftingItems;
    private boolean needsCraftingTable;
    private class_1799 result;

    /**
     * Leaves every field null; only fromBytes fills them.
     */
    public ToCraftCraftingRecipe() {

    }

    public ToCraftCraftingRecipe(CraftingRecipe recipe) {
        craftingItems = new ArrayList<>();
        for (CraftingItem craftingItem : recipe.getCraftingItems()) {
            craftingItems.add(
                    new CraftingItem(craftingItem.getItems(), craftingItem.getCount())
            );
        }
        // A recipe that cannot be made in the inventory needs a table.
        needsCraftingTable = !recipe.canCraftInInventory();
        result = recipe.getResult().method_7972();
    }

    public boolean isEmpty() {
        return craftingItems.isEmpty();
    }

    public class_1799 getResult() {
        return result;
    }

    // takes a single unit of the first remaining ingredient
    public CraftingItem next() {
        // Precondition: the list is not empty, otherwise get(0) throws IndexOutOfBoundsException.
        // Example: an item with count 3 yields three single units; after the third its count is 0
        // and it is removed, exposing the next item.
        CraftingItem craftingItem = craftingItems.get(0);
        // The unit keeps all of the ingredient's item alternatives, with count 1.
        CraftingItem result = new CraftingItem(craftingItem.getItems(), 1);
        craftingItem.shrink(1);
        if(craftingItem.getCount() == 0) craftingItems.remove(craftingItem);
        return result;
    }

    public List<CraftingItem> getCraftingItems() {
        return craftingItems;
    }

    public boolean haveItemsInResourceManager(IServerResourceManager resourceManager) {
        // True only if every remaining item is available; an empty list gives true, as allMatch
        // does on an empty stream.
        return craftingItems.stream().allMatch((craftingItem -> craftingItem.hasItems(resourceManager)));
    }

    public boolean needsCraftingTable() {
        return needsCraftingTable;
    }

    @Override
    public void toBytes(class_2540 buf) {
        // Order must match fromBytes: item list, table flag, result.
        buf.method_34062(craftingItems, (packetByteBuf, craftingItem) -> craftingItem.toBytes(packetByteBuf));
        buf.writeBoolean(needsCraftingTable);
        buf.method_10793(result);
    }

    @Override
    public ToCraftCraftingRecipe fromBytes(class_2540 buf) {
        craftingItems = buf.method_34066(packetByteBuf -> new CraftingItem().fromBytes(packetByteBuf));
        needsCraftingTable = buf.readBoolean();
        result = buf.method_10819();
        return this;
    }

}

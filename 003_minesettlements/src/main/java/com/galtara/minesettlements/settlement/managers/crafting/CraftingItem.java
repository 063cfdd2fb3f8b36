/*
 * Models one recipe slot as a list of interchangeable choices plus a required count. It checks or
 * consumes that count against a server or client resource manager. A slot is met when any single
 * choice alone has at least count in stock; the count is never split across choices. The decrease
 * methods pick a qualifying choice with the same test and shrink only that one. fromBytes reads
 * the item list and then the count, in the order toBytes writes them, and overwrites this
 * instance.
 */
package com.galtara.minesettlements.settlement.managers.crafting;

import com.galtara.minesettlements.interfaces.BufferWritable;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.ClientItem;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.IClientResourceManager;
import com.galtara.minesettlements.settlement.managers.resourcemanager.server.IServerResourceManager;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2540;

public class CraftingItem implements BufferWritable<CraftingItem> {
    /**
     * Any one of these choices meeting count satisfies the slot.
     */
    private List<class_1792> items;
    /**
     * Units needed from a single choice: 1 from the ingredient and varargs constructors, raised by
     * grow when the same ingredient repeats in a recipe.
     */
    private int count;

    public CraftingItem(List<class_1792> items, int count) {
        this.items = items;
        this.count = count;
    }

    /**
     * Leaves items null until fromBytes fills it, so fromBytes must run before any other method.
     */
    public CraftingItem() {
    }

    public CraftingItem(class_1856 ingredient) {
        // Each stack from method_8105 is reduced to its class_1792 through method_7909, so stack
        // sizes are dropped and the slot starts at count 1.
        this(Arrays.asList(ingredient.method_8105()).stream().map(class_1799::method_7909).toList(), 1);
    }

    public CraftingItem(class_1792... items) {
        this(Arrays.asList(items), 1);
    }

    /**
     * For example, with count 2, stock {A:1, B:3} passes on B, while {A:1, B:1} fails even though
     * the total is 2.
     */
    public boolean hasItems(IServerResourceManager resourceManager) {
        return items.stream().anyMatch(item -> resourceManager.hasItem(item)
                && resourceManager.getItem(item).getCount() >= count);
    }

    public boolean hasItems(IClientResourceManager resourceManager) {
        return items.stream().anyMatch(item -> resourceManager.hasItem(item)
                && resourceManager.getItem(item).getCount() >= count);
    }

    /**
     * Returns a choice that passes the same test as hasItems, or null when none does.
     */
    public class_1792 getFirstItemThatHasInInventory(IServerResourceManager resourceManager) {
        return items.stream()
                .filter(item -> resourceManager.hasItem(item)
                        && resourceManager.getItem(item).getCount() >= count)
                .findAny().orElse(null);
    }

    /**
     * Shrinks one qualifying choice by count and does nothing when none qualifies, so a caller
     * needing the deduction must check hasItems first.
     */
    public void decreaseItemsInResourceManager(IClientResourceManager resourceManager) {
        items.stream()
                .filter(item -> resourceManager.hasItem(item)
                        && resourceManager.getItem(item).getCount() >= count)
                .findAny().ifPresent(item -> {
                    ClientItem clientItem = resourceManager.getItem(item);
                    clientItem.shrink(count);
                });
    }

    public void decreaseItemsInResourceManager(IServerResourceManager resourceManager) {
        items.stream()
                .filter(item -> resourceManager.hasItem(item)
                        && resourceManager.getItem(item).getCount() >= count)
                .findAny().ifPresent(item -> {
                    resourceManager.getItem(item).shrink(count);
                });
    }

    /**
     * Lowers the required count with no lower bound.
     */
    public void shrink(int i) {
        count -= i;
    }

    public List<class_1792> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void grow() {
        this.count++;
    }

    /**
     * Ignores count, which lets fromIngredientsToCraftingItems merge repeated ingredients whatever
     * their counts.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CraftingItem) {
            CraftingItem craftingItem = (CraftingItem) obj;
            return craftingItem.items.equals(items);
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(Arrays.toString(items.toArray()));
        builder.append(" - " + count);
        return builder.toString();
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_34062(items, (packetByteBuf, item) -> {
            packetByteBuf.method_10812(class_2378.field_11142.method_10221(item));
        });
        // The count follows the item list, and fromBytes reads them in this same order.
        buf.method_10804(count);
    }

    @Override
    public CraftingItem fromBytes(class_2540 buf) {
        // Replaces both fields and returns this, so an instance built with no arguments can be
        // filled and used inline.
        this.items = buf.method_34066(packetByteBuf -> class_2378.field_11142.method_10223(packetByteBuf.method_10810()));
        this.count = buf.method_10816();
        return this;
    }
}

/*
 * Sorts items into four tool kinds by their item class, and gives null for any other item.
 */
package com.galtara.minesettlements.utils;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;

public enum ToolType {
    Axe,
    Pickaxe,
    Shovel,
    Hoe,;

    public static ToolType getItemToolType(Item item) {
        // The classes are checked in the order shown, and the first match wins.
        if (item instanceof PickaxeItem) return Pickaxe;
        if (item instanceof AxeItem) return Axe;
        if (item instanceof ShovelItem) return Shovel;
        if (item instanceof HoeItem) return Hoe;
        return null;
    }

    /**
     * getItemToolType gives null for non-tools, so a null type matches every non-tool stack.
     */
    public static boolean matches(ToolType type, ItemStack stack) {
        return getItemToolType(stack.m_41720_()) == type;
    }
}

/*
 * Holds a fixed array of item stacks and checks it against stacks, civilian inventories and
 * chests, matching each entry by its m_41720_ value. Inventory checks go through
 * CivilianInventory.getAmountOfItems, and chest checks go through
 * WorldUtil.countChestAmountOfItems. getWhatItDoesntHave builds a new MultiItem of the shortfall.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.entities.civilians.CivilianInventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class MultiItem {
    /**
     * The varargs constructor keeps the given array as is, and getStacks returns that same array,
     * so changes made through either one show up here.
     */
    private final ItemStack[] stacks;

    public MultiItem(List<Item> items) {
        this(items.stream().map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public MultiItem(Ingredient ingredient) {
        this(ingredient.m_43908_());
    }

    public MultiItem(ItemStack... stacks) {
        this.stacks = stacks;
    }

    public boolean contains(ItemStack stack) {
        // True when the given stack equals an entry ignoring size and its m_41613_ is at least the
        // entry's. With an entry of 3, a given 5 matches and a given 2 does not.
        for (ItemStack itemStack : stacks)
            if (ItemStackUtils.areStacksEqualWithoutSize(stack, itemStack) && stack.m_41613_() >= itemStack.m_41613_())
                return true;
        return false;
    }

    public boolean isEmpty() {
        return stacks.length == 0;
    }

    public ItemStack[] getStacks() {
        return stacks;
    }

    public MultiItem add(ItemStack... stacks) {
        for (ItemStack stack : this.stacks)
            stack.m_41769_(1);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MultiItem multiItem)
            return ItemStackUtils.areStackArraysEqual(stacks, multiItem.stacks);
        return false;
    }

    /**
     * used to check if the civilian inventory has this MultiITem
     * @param inventory given civilian inventory
     * @return if the civilian has this MultiITem
     */
    public boolean hasExact(CivilianInventory inventory) {
        // One entry being met is enough. With entries needing 4 and 2, an inventory holding only
        // the 2 returns true.
        for (ItemStack stack : stacks)
            if (inventory.getAmountOfItems(stack.m_41720_()) >= stack.m_41613_())
                return true;
        return false;
    }

    /**
     * used to check if the civilian inventory has any item inside this MultiITem
     * @param inventory given civilian inventory
     * @return if the civilian has any of this MultiITem
     */
    public boolean has(CivilianInventory inventory) {
        for (ItemStack stack : stacks)
            if (inventory.getAmountOfItems(stack.m_41720_()) >= 1)
                return true;
        return false;
    }

    public boolean has(ChestBlockEntity chest) {
        for (ItemStack stack : stacks)
            if (WorldUtil.countChestAmountOfItems(chest, stack.m_41720_()) >= 1)
                return true;
        return false;
    }

    public MultiItem getWhatItDoesntHave(CivilianInventory inventory) {
        List<ItemStack> list = new ArrayList<>();

        // An entry needing 4 with 1 in the inventory yields a new stack of 3. Entries that are
        // covered are dropped, so the result is empty when every entry is met.
        for (ItemStack stack : stacks) {
            int inInv = inventory.getAmountOfItems(stack.m_41720_());
            if (inInv < stack.m_41613_())
                list.add(new ItemStack(stack.m_41720_(),stack.m_41613_() - inInv));
        }

        return new MultiItem(list.toArray(ItemStack[]::new));
    }
}

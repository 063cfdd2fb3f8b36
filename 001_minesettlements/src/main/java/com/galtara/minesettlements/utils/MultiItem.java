/*
 * Holds alternative stacks, any one of which satisfies a requirement, and tests single stacks,
 * inventories and chests against them. Every check returns true at the first alternative that
 * passes. getWhatItDoesntHave builds a new instance from each alternative's shortfall. The varargs
 * constructor keeps the given array itself, so later changes to that array or its stacks change
 * this object.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.menus.ModInventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1831;
import net.minecraft.class_1856;
import net.minecraft.class_2595;

public class MultiItem {
    private final class_1799[] stacks;

    /**
     * Each item becomes a stack through the single-argument class_1799 constructor.
     */
    public MultiItem(List<class_1792> items) {
        this(items.stream().map(class_1799::new).toArray(class_1799[]::new));
    }

    /**
     * Takes its alternatives from the ingredient's method_8105 array.
     */
    public MultiItem(class_1856 ingredient) {
        this(ingredient.method_8105());
    }

    public MultiItem(class_1799... stacks) {
        this.stacks = stacks;
    }

    /**
     * True when some alternative matches by item, tags and damage and the given stack's count
     * reaches that alternative's count. For example, an alternative of 4 is met by a stack of 5
     * but not by one of 3.
     */
    public boolean contains(class_1799 stack) {
        for (class_1799 itemStack : stacks) {
            if (ItemStackUtils.areStacksEqualWithoutSize(stack, itemStack)) {
                if (stack.method_7947() >= itemStack.method_7947()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True if any alternative's item is an instance of class_1831.
     */
    public boolean isTool() {
        for (class_1799 stack : stacks) {
            if (stack.method_7909() instanceof class_1831) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return stacks.length == 0;
    }

    /**
     * Returns the internal array itself, so writes to it change this object.
     */
    public class_1799[] getStacks() {
        return stacks;
    }

    public MultiItem add(class_1799... stacks) {
        for (class_1799 stack : this.stacks) {
            stack.method_7933(1);
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Goes through areStackArraysEqual, so equality depends on order and ignores counts.
        if (obj instanceof MultiItem multiItem) {
            return ItemStackUtils.areStackArraysEqual(stacks, multiItem.stacks);
        }
        return false;
    }

    /**
     * Passes when one alternative's item reaches that alternative's count in the inventory.
     * has(ModInventory) needs only one of the item.
     */
    public boolean hasExact(ModInventory inventory) {
        for (class_1799 stack : stacks) {
            if (inventory.getAmountOfItems(stack.method_7909()) >= stack.method_7947()) {
                return true;
            }
        }
        return false;
    }

    public boolean has(ModInventory inventory) {
        for (class_1799 stack : stacks) {
            if (inventory.getAmountOfItems(stack.method_7909()) >= 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as has(ModInventory), but it counts the chest's slots through
     * WorldUtil.countChestAmountOfItems.
     */
    public boolean has(class_2595 chest) {
        for (class_1799 stack : stacks) {
            if (WorldUtil.countChestAmountOfItems(chest, stack.method_7909()) >= 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * An alternative of 8 with 3 in the inventory adds a stack of 5 of that item, and covered
     * alternatives are left out. An empty result therefore means every alternative is covered.
     */
    public MultiItem getWhatItDoesntHave(ModInventory inventory) {
        List<class_1799> list = new ArrayList<>();
        for (class_1799 stack : stacks) {
            int inInv = inventory.getAmountOfItems(stack.method_7909());
            if (inInv < stack.method_7947()) {
                list.add(new class_1799(stack.method_7909(), stack.method_7947() - inInv));
            }
        }
        return new MultiItem(list.toArray(class_1799[]::new));
    }

    @Override
    public String toString() {
        // No stacks gives MultiItem:{}, one gives MultiItem:{a}, and more are joined as
        // MultiItem:{a or b or c}.
        if (stacks.length == 0) {
            return "MultiItem:{}";
        }
        StringBuilder builder = new StringBuilder("MultiItem:{").append(stacks[0]);
        if (stacks.length == 1) {
            return builder.append("}").toString();
        }

        for (int i = 1; i < stacks.length; i++) {
            builder.append(" or ").append(stacks[i]);
        }
        return builder.append("}").toString();
    }
}

/*
 * Adds NBT round-tripping and slot-level extract/insert/search helpers to a fixed-size item
 * inventory. serializeNBT writes only occupied slots, each tagged with its index, and
 * deserializeNBT puts them back by that index. extractItem and insertItem work on one slot and
 * hand back the taken or leftover stack, and remove builds on extractItem. The search methods
 * return live slot stacks rather than copies.
 */
package com.galtara.minesettlements.menus;

import com.galtara.minesettlements.utils.ItemStackUtils;
import com.galtara.minesettlements.utils.MultiItem;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class ModInventory extends class_1277
{
    public ModInventory(int size)
    {
        super(size);
    }

    /**
     * Empty slots are skipped and each entry keeps its "slot" number, so gaps survive the round
     * trip.
     */
    public class_2499 serializeNBT()
    {
        class_2499 nbtTagList = new class_2499();
        for (int i = 0; i < method_5439(); i++)
        {
            class_1799 stack = this.method_5438(i);
            if (!stack.method_7960())
            {
                class_2487 itemTag = new class_2487();
                itemTag.method_10569("slot", i);
                stack.method_7953(itemTag);
                nbtTagList.add(itemTag);
            }
        }
        return nbtTagList;
    }

    /**
     * Slots not in the list keep their current contents, so this gives an exact copy only on an
     * empty inventory.
     */
    public void deserializeNBT(class_2499 nbtTagList)
    {
        nbtTagList.forEach(nbt ->
        {
            class_2487 itemTags = (class_2487)nbt;
            method_5447(itemTags.method_10550("slot"), class_1799.method_7915(itemTags));
        });
    }

    /**
     * If the slot holds amount or fewer items, the whole stack is returned and the slot emptied;
     * an empty slot returns the empty stack. Otherwise the slot shrinks and a copy of size amount
     * is returned. For example, with 10 items and amount 4, the slot keeps 6 and the result holds
     * 4.
     */
    public class_1799 extractItem(int slot, int amount)
    {
        class_1799 inSlot = this.method_5438(slot);
        if(inSlot.method_7947() <= amount)
        {
            this.method_5447(slot, class_1799.field_8037);
            return inSlot;
        }
        else
        {
            inSlot.method_7934(amount);
            class_1799 result = inSlot.method_7972();
            result.method_7939(amount);
            return result;
        }
    }

    /**
     * Returns whatever did not fit. An empty input, or one that areStacksEqualWithoutSize rejects
     * against the slot's stack, comes back unchanged.
     */
    public class_1799 insertItem(int slot, class_1799 stack)
    {
        if(stack.method_7960())
            return stack;
        else if(!ItemStackUtils.areStacksEqualWithoutSize(this.method_5438(slot), stack))
            return stack;
        // Room is measured against the smaller of this inventory's and the item's per-stack maximum.
        int maxCount = Math.min(this.method_5444(), stack.method_7914());
        // For example, with a max of 64, a slot at 60 and an incoming 10: limit is 4, which is
        // less than 10, so the slot is set to 64 and the incoming stack shrinks in place to 6,
        // which is returned.
        int limit = maxCount - this.method_5438(slot).method_7947();
        if(limit <= 0)
            return stack;
        if(limit < stack.method_7947())
        {
            class_1799 copy = this.method_5438(slot);
            copy.method_7939(maxCount);
            stack.method_7934(limit);
            return stack;
        }
        else
        {
            // Everything fits: the slot grows by the full count and the empty stack is returned.
            // The caller's stack object itself keeps its count.
            this.method_5438(slot).method_7933(stack.method_7947());
            return class_1799.field_8037;
        }
    }

    public void addItem(List<class_1799> itemStacks)
    {
        // Each stack is passed to method_5491 in list order; its return value is not used.
        itemStacks.forEach(this::method_5491);
    }

    public boolean contains(Predicate<class_1799> checkItem)
    {
        for(int i = 0; i < this.method_5439(); i++)
        {
            class_1799 item = this.method_5438(i);

            if(checkItem.test(item))
                return true;
        }
        return false;
    }

    public boolean contains(class_1792 itm)
    {
        for(int i = 0; i < this.method_5439(); i++)
        {
            class_1799 item = this.method_5438(i);

            if(item.method_31574(itm))
                return true;
        }
        return false;
    }

    public class_1799 getFirstSlotWithItem(class_1792 itm)
    {
        for(int i = 0; i < this.method_5439(); i++)
        {
            class_1799 item = this.method_5438(i);

            if(item.method_31574(itm))
                return item;
        }
        // Returns the stored stack itself, so changing it changes the inventory; null when no slot
        // matches.
        return null;
    }

    public class_1799 getFirstSlotWithItem(Predicate<class_1799> pred)
    {
        for(int i = 0; i < this.method_5439(); i++)
        {
            class_1799 item = this.method_5438(i);

            if(pred.test(item))
                return item;
        }
        return null;
    }

    public int getAmountOfItems(class_1792 itm)
    {
        int amount = 0;
        for(int i = 0; i < this.method_5439(); i++)
        {
            class_1799 item = this.method_5438(i);

            if(item.method_31574(itm))
                amount += item.method_7947();
        }
        return amount;
    }

    /**
     * Tries the MultiItem's stacks in order and extracts only from the first slot whose item
     * matches a stack. The result can hold fewer items than requested, and is null when nothing
     * matches.
     */
    public class_1799 remove(MultiItem item)
    {
        for(class_1799 stack : item.getStacks())
        {
            for(int i = 0; i < this.method_5439(); i++)
            {
                class_1799 itemStack = this.method_5438(i);
                if(itemStack.method_31574(stack.method_7909()))
                {
                    return extractItem(i, stack.method_7947());
                }
            }
        }
        return null;
    }

    /**
     * Counts slots whose stack is empty.
     */
    public int getOpenSlotsCount()
    {
        int count = 0;
        for(int i = 0; i < this.method_5439(); i++)
        {
            if(this.method_5438(i).method_7960())
                count++;
        }
        return count;
    }
}

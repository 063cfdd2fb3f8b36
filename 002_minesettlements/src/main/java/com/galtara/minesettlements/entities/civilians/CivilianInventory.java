/*
 * Keeps a civilian's 27 item slots and exposes them through Forge's item-handler interfaces, plus
 * helpers for bulk insertion, lookup, counting and removal. insertItem and extractItem merge with
 * or split slot stacks, and addItem and remove build on them. Contents round-trip through NBT,
 * which stores only occupied slots together with their index.
 */
package com.galtara.minesettlements.entities.civilians;

import com.galtara.minesettlements.utils.MultiItem;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;

public class CivilianInventory implements IItemHandler, IItemHandlerModifiable, Nameable, INBTSerializable<CompoundTag> {

    /**
     * Every slot starts as the shared empty stack. The list size must match the 27 reported by
     * getSlots.
     */
    private NonNullList<ItemStack> ITEMS = NonNullList.m_122780_(27, ItemStack.f_41583_);

    @Override
    public Component m_7755_() {
        return new TextComponent("Civilian Inventory");
    }

    public void setStackInSlot(int index, @NotNull ItemStack stack) {
        this.ITEMS.set(index, stack);
    }

    public int getSlots() {
        return 27;
    }

    @NotNull
    public ItemStack getStackInSlot(int slot) {
        return this.ITEMS.get(slot);
    }

    @NotNull
    public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        } else if (!this.isItemValid(slot, stack)) {
            return stack;
        } else {
            ItemStack existing = this.ITEMS.get(slot);
            // The cap comes from the incoming stack's own maximum size, not from getSlotLimit.
            int limit = stack.m_41741_();
            if (!existing.m_41619_()) {
                if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) {
                    return stack;
                }
                limit -= existing.m_41613_();
            }

            if (limit <= 0) {
                return stack;
            } else {
                // Example: inserting 40 items into a slot already holding 30 of the same kind,
                // with a maximum of 64, gives limit 34. The slot grows by 34 and a copy of 6 comes
                // back.
                boolean reachedLimit = stack.m_41613_() > limit;
                if (!simulate) {
                    if (existing.m_41619_()) {
                        // When everything fits into an empty slot, the caller's stack instance
                        // itself is stored, not a copy.
                        this.ITEMS.set(slot, reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, limit) : stack);
                    } else {
                        existing.m_41769_(reachedLimit ? limit : stack.m_41613_());
                    }
                }

                return reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_() - limit) : ItemStack.f_41583_;
            }
        }
    }

    @NotNull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount == 0) {
            return ItemStack.f_41583_;
        } else {
            ItemStack existing = this.ITEMS.get(slot);
            if (existing.m_41619_()) {
                return ItemStack.f_41583_;
            } else {
                // Example: asking for 5 from a slot of 20 leaves 15 and returns a new stack of 5.
                // Asking for 10 from a slot of 4 takes all 4 and empties the slot.
                int toExtract = Math.min(amount, existing.m_41741_());
                if (existing.m_41613_() <= toExtract) {
                    if (!simulate) {
                        this.ITEMS.set(slot, ItemStack.f_41583_);
                        // A real full extraction hands back the removed instance itself. A
                        // simulated one returns a copy, so the stack still in the slot is not
                        // handed out.
                        return existing;
                    } else {
                        return existing.m_41777_();
                    }
                } else {
                    if (!simulate) {
                        this.ITEMS.set(slot, ItemHandlerHelper.copyStackWithSize(existing, existing.m_41613_() - toExtract));
                    }

                    return ItemHandlerHelper.copyStackWithSize(existing, toExtract);
                }
            }
        }
    }

    public void addItem(ItemStack stack) {
        if (stack == null)
            return;
        addItem(List.of(stack));
    }

    public void addItem(List<ItemStack> stacks) {
        if (stacks.size() <= 0)
            return;
        // Walks the slots once, giving each slot one insert attempt. After a stack fits fully, the
        // next stack starts at the following slot, and any stacks still unplaced after the last
        // slot are not put anywhere.
        var iter = stacks.iterator();
        ItemStack stack = iter.next();
        for (int i = 0; i < this.ITEMS.size(); i++) {
            var ret = insertItem(i, stack, false);
            if (ret.m_41619_()) {
                if (iter.hasNext()) {
                    stack = iter.next();
                } else
                    return;
            } else {
                // carry the part that did not fit on to the next slot
                stack = ret;
            }
        }
    }

    /**
     * Empty slots are passed to the predicate too.
     */
    public boolean contains(Predicate<ItemStack> pred) {
        for (ItemStack item : this.ITEMS)
            if (pred.test(item))
                return true;
        return false;
    }

    public boolean contains(Item item) {
        for (ItemStack stack : this.ITEMS)
            if (stack.m_150930_(item))
                return true;
        return false;
    }

    /**
     * Returns the live stack in the first matching slot, not its index, or null when no slot
     * matches.
     */
    public ItemStack getFirstSlotWithItem(Item item) {
        for (ItemStack stack : this.ITEMS)
            if (stack.m_150930_(item))
                return stack;
        return null;
    }

    public ItemStack getFirstSlotWithItem(Predicate<ItemStack> pred) {
        for (ItemStack item : this.ITEMS)
            if (pred.test(item))
                return item;
        return null;
    }

    public int getAmountOfItems(Item item) {
        int amount = 0;
        for (ItemStack stack : this.ITEMS)
            if (stack.m_150930_(item))
                amount += stack.m_41613_();
        return amount;
    }

    /**
     * Only one extraction happens: the first required stack whose item appears in any slot has up
     * to its count taken from the first such slot, and that result is returned. Later required
     * stacks are not touched, and null means nothing matched.
     */
    public ItemStack remove(MultiItem toRemove) {
        for (ItemStack required: toRemove.getStacks())
            for (int i = 0; i < this.ITEMS.size(); i++) {
                var items = this.ITEMS.get(i);
                if (items.m_150930_(required.m_41720_()))
                    return extractItem(i, required.m_41613_(), false);
            }
        return null;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        return true;
    }

    @Override
    public CompoundTag serializeNBT() {
        final ListTag items = new ListTag();

        for (int i = 0; i < this.ITEMS.size(); ++i) {
            // Empty slots are skipped. Each saved stack carries its slot index, so gaps between
            // items survive the round trip.
            if (!getStackInSlot(i).m_41619_()) {
                final CompoundTag itemTag = new CompoundTag();
                itemTag.m_128405_("slot", i);
                this.ITEMS.get(i).m_41739_(itemTag);
                items.add(itemTag);
            }
        }

        final CompoundTag compound = new CompoundTag();
        compound.m_128365_("items", items);

        return compound;
    }

    @Override
    public void deserializeNBT(CompoundTag compound) {
        // 10 is the compound tag type
        final ListTag tagList = compound.m_128437_("items", 10);

        for (int i = 0; i < tagList.size(); ++i) {
            final CompoundTag itemTag = tagList.m_128728_(i);

            // Slots absent from the tag keep whatever they held, and each saved index must lie
            // within 0 to 26.
            setStackInSlot(itemTag.m_128451_("slot"), ItemStack.m_41712_(itemTag));
        }
    }

    public int getOpenSlotsCount() {
        int i = 0;
        for (ItemStack stack : this.ITEMS)
            if (stack.m_41619_())
                i++;
        return i;
    }
}

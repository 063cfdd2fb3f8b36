/*
 * A fixed-size item container, with its size passed to class_1277, plus NBT and slot-level insert
 * and extract helpers. serializeNBT writes each slot whose stack has method_7960 false as a
 * compound holding a "slot" int plus the stack's data; deserializeNBT puts each compound back at
 * that slot.
 */
package com.galtara.minesettlements.entities;

import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class CivilianInventory extends class_1277 {
    public CivilianInventory(int i) {
        super(i);
    }

    public class_2499 serializeNBT() {
        class_2499 tag = new class_2499();

        for (int i = 0; i < method_5439(); i++) {
            class_1799 stack = method_5438(i);
            if (stack.method_7960())
                continue;

            class_2487 slotTag = new class_2487();
            slotTag.method_10569("slot", i);
            stack.method_7953(slotTag);

            tag.add(slotTag);
        }

        return tag;
    }

    public void deserializeNBT(class_2499 tag) {
        tag.forEach(element -> {
            class_2487 slotTag = (class_2487) element;
            method_5447(slotTag.method_10550("slot"), class_1799.method_7915(slotTag));
        });
    }

    /**
     * Returns what did not fit; a stack failing method_31577 against the slot comes back whole.
     * With the slot's method_7947 at 60 and method_7914 at 64, limit is 4, so a stack of 10 fills
     * the slot and 6 return.
     */
    public class_1799 insertItem(class_1799 stack, int slot) {
        if (stack.method_7960())
            return stack;

        class_1799 inSlot = method_5438(slot);

        if (inSlot.method_7960()) {
            method_5447(slot, stack);
            return class_1799.field_8037;
        }

        if (!class_1799.method_31577(stack, inSlot))
            return stack;

        int limit = stack.method_7914() - inSlot.method_7947();

        if (limit <= 0)
            return stack;

        if (limit >= stack.method_7947()) {
            inSlot.method_7933(stack.method_7947());
            return class_1799.field_8037;
        } else {
            inSlot.method_7939(inSlot.method_7914());
            stack.method_7934(limit);
            return stack;
        }
    }

    /**
     * When amount reaches the slot's method_7947, the slot's own stack is returned and the slot
     * cleared; otherwise the slot shrinks and a copy set to amount is returned.
     */
    public class_1799 extractItem(int slot, int amount) {
        if (amount == 0)
            return class_1799.field_8037;

        class_1799 inSlot = method_5438(slot);

        if (amount >= inSlot.method_7947()) {
            method_5447(slot, class_1799.field_8037);
            return inSlot;
        } else {
            inSlot.method_7934(amount);
            class_1799 result = inSlot.method_7972();
            result.method_7939(amount);
            return result;
        }
    }

    public void addItem(class_1792 item) {
        this.method_5491(new class_1799(item));
    }
}

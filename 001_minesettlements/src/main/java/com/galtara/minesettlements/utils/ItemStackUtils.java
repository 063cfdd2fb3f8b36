/*
 * Compares stacks by item, damage value and tag contents, with or without their count, and moves
 * counts between a stack and a container slot. The two-argument comparison checks both tags and
 * damage. areStackArraysEqual and insertItem both call it, so changing its defaults changes both
 * of them. The comparisons treat a null stack and an empty one alike.
 */
package com.galtara.minesettlements.utils;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class ItemStackUtils {
    public static boolean areStacksEqualWithoutSize(class_1799 stack1, class_1799 stack2) {
        return areStacksEqualWithoutSize(stack1, stack2, true, true);
    }

    /**
     * Checks run in order: emptiness, then item match through method_31574, then method_7919 when
     * damage is set, then tags. Turning off nbt skips everything after the damage check, including
     * the method_7985 presence test.
     */
    public static boolean areStacksEqualWithoutSize(class_1799 stack1, class_1799 stack2, boolean nbt, boolean damage) {
        // A null stack and an empty one compare as equal here, and both are then done without
        // touching their items.
        if(isEmptyOrNull(stack1) && isEmptyOrNull(stack2)){
            return true;
        }

        if(isEmptyOrNull(stack1) != isEmptyOrNull(stack2)){
            return false;
        }

        if(!stack1.method_31574(stack2.method_7909())){
            return false;
        }

        if(damage && stack1.method_7919() != stack2.method_7919()){
            return false;
        }

        if(!nbt){
            return true;
        }

        if(stack1.method_7985() != stack2.method_7985()){
            return false;
        }

        class_2487 tag1 = stack1.method_7969();
        class_2487 tag2 = stack2.method_7969();


        // Keys of both tags are checked, so a key present in only one tag makes the stacks
        // unequal. If either tag is null, the stacks count as equal.
        if (tag1 != null && tag2 != null) {
            for (String allKey : tag1.method_10541()) {
                // the "Damage" key is ignored when damage is not compared
                if ((damage || !allKey.equals("Damage")) && (!tag2.method_10545(allKey) || !tag2.method_10580(allKey).equals(tag1.method_10580(allKey)))) {
                    return false;
                }
            }
            for (String allKey : tag2.method_10541()) {
                if ((damage || !allKey.equals("Damage")) && !tag1.method_10545(allKey)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The count from method_7947 is compared only after item, damage and tag checks pass. For
     * example, two matching stacks of 16 and 12 are equal without size but unequal here.
     */
    public static boolean areStacksEqualWithSize(class_1799 stack1, class_1799 stack2, boolean nbt, boolean damage){
        return areStacksEqualWithoutSize(stack1, stack2, nbt, damage) && stack1.method_7947() == stack2.method_7947();
    }

    public static boolean isEmptyOrNull(class_1799 stack) {
        return stack == null || stack.method_7960();
    }

    /**
     * Compares element by element in order, with tags and damage included and counts ignored. The
     * same stacks in another order are unequal, and both arrays are dereferenced, so neither may
     * be null.
     */
    public static boolean areStackArraysEqual(class_1799[] stacks, class_1799[] itemStacks) {
        if(stacks.length != itemStacks.length){
            return false;
        }

        for (int i = 0; i < stacks.length; i++){
            if(!areStacksEqualWithoutSize(stacks[i], itemStacks[i])){
                return false;
            }
        }

        return true;
    }

    /**
     * The cap is the smaller of the container's method_5444 and the stack's method_7914. With a
     * cap of 64, a slot holding 60 and an incoming 10 gives a limit of 4. The slot is set to 64
     * and the stack shrinks to 6, which is returned. An incoming 3 grows the slot to 63 and
     * returns field_8037.
     */
    public static class_1799 insertItem(class_1263 container, int slot, class_1799 stack) {
        if(stack.method_7960()) return stack;
        class_1799 item = container.method_5438(slot);
        // An empty slot never matches a non-empty stack, so this only tops up slots already
        // holding an equal item.
        if(!areStacksEqualWithoutSize(item, stack)) return stack;
        int maxCount = Math.min(container.method_5444(), stack.method_7914());
        int limit = maxCount - item.method_7947();
        if(limit <= 0) return stack;
        if(limit < stack.method_7947()){
            item.method_7939(maxCount);
            stack.method_7934(limit);
            return stack;
        }else{
            item.method_7933(stack.method_7947());
            return class_1799.field_8037;
        }
    }

    /**
     * Taking at least the whole count clears the slot and returns the slot's own stack object.
     * Otherwise method_7971 splits off the amount: a slot of 10 asked for 4 returns 4 and keeps 6.
     */
    public static class_1799 extractItem(class_1263 container, int slot, int amount) {
        class_1799 inSlot = container.method_5438(slot);
        if(inSlot.method_7947() <= amount){
            container.method_5447(slot, class_1799.field_8037);
            return inSlot;
        }else {
            return inSlot.method_7971(amount);
        }
    }
}

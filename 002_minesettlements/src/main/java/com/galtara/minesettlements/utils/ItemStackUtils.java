/*
 * Equality checks for item stacks that compare item, damage and NBT tags, with damage and tags
 * each optional, and that treat null and empty stacks alike. The sized and array variants build on
 * areStacksEqualWithoutSize. Its two-argument form compares both damage and tags.
 */
package com.galtara.minesettlements.utils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackUtils {

    public static boolean areStacksEqualWithoutSize(ItemStack stack1, ItemStack stack2){
        return areStacksEqualWithoutSize(stack1, stack2, true, true);
    }

    /**
     * Two null or empty stacks are equal, and an empty stack against a filled one is not. After
     * the item check, damage and tags are compared only when their flags are set.
     */
    public static boolean areStacksEqualWithoutSize(ItemStack stack1, ItemStack stack2, boolean nbt, boolean damage){
        if(isEmptyOrNull(stack1) && isEmptyOrNull(stack2)){
            return true;
        }
        if(isEmptyOrNull(stack1) != isEmptyOrNull(stack2)){
            return false;
        }
        if(!stack1.m_150930_(stack2.m_41720_())){
            return false;
        }
        if(damage)
            if(stack1.m_41773_() != stack2.m_41773_()){
                return false;
            }
        if(!nbt){
            return true;
        }
        // A tag on only one of the two stacks is a mismatch. Two stacks without tags pass, because
        // the key loops below are skipped.
        if(stack1.m_41782_() != stack2.m_41782_()){
            return false;
        }
        // compare the tags key by key
        CompoundTag stack1Tag = stack1.m_41783_();
        CompoundTag stack2Tag = stack2.m_41783_();
        if(stack1Tag != null && stack2Tag != null){
            for(String key : stack1Tag.m_128431_()){
                // With damage off, a Damage key in the tag is ignored, so two stacks that differ
                // only in that key compare equal.
                if(!damage && key.equals("Damage")){
                    continue;
                }
                if(!stack2Tag.m_128441_(key)||!stack2Tag.m_128423_(key).equals(stack1Tag.m_128423_(key))){
                    return false;
                }
            }
            // The second pass only checks that stack2 has no extra keys; values were already
            // compared in the first pass.
            for(String key : stack2Tag.m_128431_()){
                if(!damage && key.equals("Damage")){
                    continue;
                }
                if(!stack1Tag.m_128441_(key)){
                    return false;
                }
            }
        }

        return true;
    }

    public static boolean areStacksEqualWithSize(ItemStack stack1, ItemStack stack2, boolean nbt, boolean damage){
        // Stack sizes are compared only after the item, damage and tag checks pass.
        return areStacksEqualWithoutSize(stack1, stack2, nbt, damage) && stack1.m_41613_() == stack2.m_41613_();
    }

    public static boolean isEmptyOrNull(ItemStack stack){
        return stack == null || stack.m_41619_();
    }

    /**
     * Compares the arrays pairwise by index, including damage and tags, so the same stacks in
     * another order are unequal. Arrays of different lengths fail at once.
     */
    public static boolean areStackArraysEqual(ItemStack[] stacks, ItemStack[] itemStacks) {
        if(stacks.length != itemStacks.length){
            return false;
        }
        for(int i = 0; i < stacks.length; i++){
            if(!areStacksEqualWithoutSize(stacks[i], itemStacks[i])){
                return false;
            }
        }
        return true;
    }
}

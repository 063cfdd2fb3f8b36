/*
 * Queries a world for block drops, chest contents and empty space. getDrops and isBlockEmpty read
 * the block state at a position. getDownY repeats isBlockEmpty on the block beneath to move a
 * position down through empty space. The chest helpers scan every slot.
 */
package com.galtara.minesettlements.utils;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_47;

public class WorldUtil {
    /**
     * The context holds the level, the block's integer coordinates as a class_243, and the held
     * stack. It also gets the method_8225 result for class_1893.field_9130 on the held stack. The
     * state at pos then produces the drop list.
     */
    public static List<class_1799> getDrops(class_2338 pos, class_3218 level, class_1799 itemInHand){
        return level.method_8320(pos).method_26189(
                new class_47.class_48(level)
                .method_312(class_181.field_24424, new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()))
                .method_312(class_181.field_1229, itemInHand)
                .method_303(class_1890.method_8225(class_1893.field_9130, itemInHand)));
    }

    /**
     * A null chest counts as having no open slot. Otherwise the scan returns true at the first
     * empty slot.
     */
    public static boolean hasChestOpenSlots(class_2595 chest) {
        if (chest == null) {
            return false;
        }

        for (int i = 0; i < chest.method_5439(); i++){
            if (chest.method_5438(i).method_7960()){
                return true;
            }
        }
        return false;
    }

    /**
     * Sums counts over all matching slots, so split stacks of 30 and 20 give 50.
     */
    public static int countChestAmountOfItems(class_2595 chest, class_1792 item) {
        int amount = 0;
        for (int slot = 0; slot < chest.method_5439(); slot++){
            if (chest.method_5438(slot).method_31574(item)){
                amount += chest.method_5438(slot).method_7947();
            }
        }
        return amount;
    }

    /**
     * From y 70, with 69 and 68 empty and 67 not, the loop stops at 68. It also stops once y
     * reaches method_31607, so it never descends below that.
     */
    public static class_2338 getDownY(class_2338 pos, class_1937 level){
        while (pos.method_10264() > level.method_31607() && isBlockEmpty(pos.method_10074(), level)){
            pos = pos.method_10074();
        }
        return pos;
    }

    /**
     * Empty when method_26215 holds, or when the shape from method_26220 at pos passes
     * method_1110. A block failing the first test can still let getDownY fall through it.
     */
    public static boolean isBlockEmpty(class_2338 pos, class_1937 level) {
        class_2680 state = level.method_8320(pos);
        return state.method_26215() || state.method_26220(level, pos).method_1110();
    }
}

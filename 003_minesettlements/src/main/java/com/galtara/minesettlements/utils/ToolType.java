/*
 * Five tool categories, with lookups from an item's class to its category and from a block state's
 * tags to the category that suits it. matches compares a stack's category with a given type. Items
 * of none of the five classes map to null and so match no type.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.constants.registry.RegistryItems;

import java.util.List;

import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public enum ToolType {
    Axe, Pickaxe, Shovel, Hoe, Sword;

    public List<class_1792> getInGameItemsOfType(){
        return RegistryItems.getToolsOfType(this);
    }

    public static ToolType getItemToolType(class_1792 item){
        return item instanceof class_1810 ? ToolType.Pickaxe
                : item instanceof class_1743 ? ToolType.Axe
                : item instanceof class_1821 ? ToolType.Shovel
                : item instanceof class_1794 ? ToolType.Hoe
                : item instanceof class_1829 ? ToolType.Sword
                : null;
    }

    public static boolean matches(ToolType type, class_1799 stack){
        return getItemToolType(stack.method_7909()) == type;
    }

    /**
     * Tests four tags in order and falls back to Sword for states in none of them.
     * CivilianUtils.getBestToolTypeForBlock stops after three tags and falls back to Hoe, so the
     * two can disagree.
     */
    public static ToolType getBestToolTypeForBlock(class_2680 state){
            return state.method_26164(class_3481.field_33713) ? Axe
                    : state.method_26164(class_3481.field_33715) ? Pickaxe
                    : state.method_26164(class_3481.field_33716) ? Shovel
                    : state.method_26164(class_3481.field_33714) ? Hoe
                    : Sword;
    }
}

/*
 * Builds the recipe and tool lookup from client.method_1562().method_2877() when constructed.
 * Recipes are grouped into lists by output item, and tool items are sorted into five lists by
 * class. The getters hand back these internal collections, not copies, so a caller's changes
 * affect everyone.
 */
package com.galtara.minesettlements.constants.registry;

import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;
import com.galtara.minesettlements.utils.ToolType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_3955;
import net.minecraft.class_3956;

public class ClientMinesettlementsRegistry implements IMinesettlementsRegistry {
    private final List<class_1792> PICKAXES = new ArrayList<>();
    private final List<class_1792> AXES = new ArrayList<>();
    private final List<class_1792> SHOVELS = new ArrayList<>();
    private final List<class_1792> SWORDS = new ArrayList<>();
    private final List<class_1792> HOES = new ArrayList<>();
    /**
     * Holds one list per output item, in the recipe manager's iteration order. An item with no
     * non-empty recipe has no key at all, never an empty list.
     */
    private final Map<class_1792, List<CraftingRecipe>> craftingRecipes = new HashMap<>();

    public ClientMinesettlementsRegistry(class_310 client) {
        List<class_3955> crs = client.method_1562().method_2877().method_30027(class_3956.field_17545);
        crs.forEach((craftingRecipe)->{
            CraftingRecipe cr = new CraftingRecipe(craftingRecipe);
            if(!cr.isEmpty()) {
                class_1792 item = craftingRecipe.method_8110().method_7909();
                // Creates the list the first time an item appears, so the add below always has a
                // target. For example, two recipes for one item give a list of size 2.
                if(!craftingRecipes.containsKey(item))  craftingRecipes.put(item, new ArrayList<>());
                craftingRecipes.get(item).add(cr);
            }
        });

        // Tests each item against the classes for PICKAXES, AXES, SHOVELS, SWORDS and HOES in that
        // order. The first match wins and items that match none are skipped.
        class_2378.field_11142.method_10220().forEach((item)->{
            if(item instanceof class_1810)
                PICKAXES.add(item);
            else if(item instanceof class_1743) {
                AXES.add(item);
            }
            else if(item instanceof class_1821){
                SHOVELS.add(item);
            }
            else if(item instanceof class_1829)
                SWORDS.add(item);
            else if(item instanceof class_1794)
                HOES.add(item);
        });
    }

    @Override
    public List<CraftingRecipe> byItem(class_1792 item) {
        // Returns null, not an empty list, for an item without recipes, so check hasRecipesForItem
        // first.
        return craftingRecipes.get(item);
    }

    @Override
    public boolean hasRecipesForItem(class_1792 item) {
        return craftingRecipes.containsKey(item);
    }

    @Override
    public List<class_1792> getToolsOfType(ToolType toolType) {
        // The switch covers every ToolType. The returned list is the internal one, so editing it
        // changes later results.
        return switch(toolType) {
            case Hoe -> HOES;
            case Axe -> AXES;
            case Pickaxe -> PICKAXES;
            case Shovel -> SHOVELS;
            case Sword -> SWORDS;
        };
    }

    @Override
    public Collection<List<CraftingRecipe>> getAllCraftingRecipes() {
        // A live view of the map's values that reflects any later change to the map.
        return craftingRecipes.values();
    }
}

/*
 * Recipe and tool lookup built once from a MinecraftServer's recipe manager and the global item
 * registry. The getters return the internal collections directly. resetServerData empties only the
 * recipe map. After that, byItem returns null and hasRecipesForItem returns false for every item,
 * while the tool lists stay filled.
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
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side registry built from the server's recipe manager, using the same grouping as the
 * client one; tools are sorted by their item class.
 */
public class ServerMinesettlementsRegistry implements IMinesettlementsRegistry {
    private final List<class_1792> PICKAXES = new ArrayList<>();
    private final List<class_1792> AXES = new ArrayList<>();
    private final List<class_1792> SHOVELS = new ArrayList<>();
    private final List<class_1792> SWORDS = new ArrayList<>();
    private final List<class_1792> HOES = new ArrayList<>();
    /**
     * Maps each result item to every non-empty recipe that produces it. Keys exist only for items
     * with at least one such recipe, until resetServerData clears the map.
     */
    private final Map<class_1792, List<CraftingRecipe>> craftingRecipes = new HashMap<>();

    public ServerMinesettlementsRegistry(MinecraftServer server) {
        // Only recipes of type class_3956.field_17545 are read.
        List<class_3955> crs = server.method_3772().method_30027(class_3956.field_17545);
        crs.forEach((craftingRecipe)->{
            CraftingRecipe cr = new CraftingRecipe(craftingRecipe);
            if(!cr.isEmpty()) {
                class_1792 item = craftingRecipe.method_8110().method_7909();
                // Creates each item's list on first use, so three recipes sharing an output leave
                // one key with a list of three.
                if(!craftingRecipes.containsKey(item))  craftingRecipes.put(item, new ArrayList<>());
                craftingRecipes.get(item).add(cr);
            }
        });

        // Tests the class for PICKAXES first and stops at the first match, so each item sits in at
        // most one list. Items that match none are skipped, and the lists are filled only here.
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

    public void resetServerData() {
        // Clears the map in place, so the collection from getAllCraftingRecipes, being a view of
        // this map, also becomes empty.
        craftingRecipes.clear();
    }

    @Override
    public List<CraftingRecipe> byItem(class_1792 item) {
        // Returns null for an item with no recipes, and for every item after resetServerData.
        return craftingRecipes.get(item);
    }

    @Override
    public boolean hasRecipesForItem(class_1792 item) {
        return craftingRecipes.containsKey(item);
    }

    @Override
    public List<class_1792> getToolsOfType(ToolType toolType) {
        // The switch covers every ToolType, and each case returns the live list, never a copy.
        return switch(toolType) {
            case Pickaxe -> PICKAXES;
            case Axe -> AXES;
            case Hoe -> HOES;
            case Shovel -> SHOVELS;
            case Sword -> SWORDS;
        };
    }

    @Override
    public Collection<List<CraftingRecipe>> getAllCraftingRecipes() {
        return craftingRecipes.values();
    }
}

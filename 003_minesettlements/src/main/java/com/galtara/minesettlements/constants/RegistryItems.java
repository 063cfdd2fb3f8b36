/*
 * Static lookup, filled from the server, of crafting recipes by output item and of tool items by
 * kind. initWithServer fills both from the server's recipe manager and the global item registry,
 * and resetServerData throws away only the recipes. Each output item keeps a single recipe, the
 * last one put.
 */
package com.galtara.minesettlements.constants;

import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1743;
import net.minecraft.class_1794;
import net.minecraft.class_1792;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2378;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.server.MinecraftServer;

public class RegistryItems {
    public static List<class_1792> PICKAXES = new ArrayList<>();
    public static List<class_1792> AXES = new ArrayList<>();
    public static List<class_1792> SHOVELS = new ArrayList<>();
    public static List<class_1792> SWORDS = new ArrayList<>();
    public static List<class_1792> HOES = new ArrayList<>();
    /**
     * Keyed by the result item. When recipes A and then B share an output, the map ends up holding
     * only B.
     */
    public static Map<class_1792, CraftingRecipe> craftingRecipes = new HashMap<>();

    public static void initWithServer(MinecraftServer server) {
        // Reads only recipes of type class_3956.field_17545. Wrappers whose isEmpty is true are
        // dropped.
        List<class_3955> crs = server.method_3772().method_30027(class_3956.field_17545);
        crs.forEach((craftingRecipe)->{
            CraftingRecipe cr = new CraftingRecipe(craftingRecipe);
            if(!cr.isEmpty())
                craftingRecipes.put(craftingRecipe.method_8110().method_7909(), cr);
        });

        // Each item is tested against the classes for PICKAXES, AXES, SHOVELS, SWORDS and HOES in
        // that order, and joins at most one list. The lists are never cleared, so a second
        // initWithServer adds every tool again.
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

    public static void resetServerData() {
        // Replaces the map instead of clearing it, so a map reference obtained earlier still holds
        // the old recipes. The tool lists are kept.
        craftingRecipes = new HashMap<>();
    }
}

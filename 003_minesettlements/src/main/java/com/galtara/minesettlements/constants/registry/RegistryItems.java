/*
 * Static facade over a single registry instance, built from either the client or the server. Once
 * a server registry is set, a client init does not replace it, while a server init always
 * overwrites. After resetData, every getter throws NullPointerException until init runs again.
 */
package com.galtara.minesettlements.constants.registry;

import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;
import com.galtara.minesettlements.utils.ToolType;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public class RegistryItems {
    private static IMinesettlementsRegistry registry;

    public static void init(class_310 client) {
        // If init(server) ran first, a later client init returns here and leaves the server-built
        // registry in place.
        if(registry instanceof ServerMinesettlementsRegistry) return;

        registry = new ClientMinesettlementsRegistry(client);
    }

    public static void init(MinecraftServer server) {
        registry = new ServerMinesettlementsRegistry(server);
    }

    public static List<CraftingRecipe> byItem(class_1792 item) {
        return registry.byItem(item);
    }

    public static boolean hasRecipesForItem(class_1792 item) {
        return registry.hasRecipesForItem(item);
    }

    public static Collection<List<CraftingRecipe>> getAllCraftingRecipes() {
        return registry.getAllCraftingRecipes();
    }

    public static List<class_1792> getToolsOfType(ToolType toolType) {
        return registry.getToolsOfType(toolType);
    }

    public static void resetData() {
        registry = null;
    }
}

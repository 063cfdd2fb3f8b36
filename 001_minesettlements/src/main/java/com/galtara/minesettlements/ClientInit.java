/*
 * Client-side setup that runs once at startup. It pairs each of the mod's four container types
 * with the constructor of the screen that shows it, then calls ModKeys.init, then registers the
 * civilian entity's renderer and the three model layers named by Renderer's constants.
 */
package com.galtara.minesettlements;

import com.galtara.minesettlements.client.renderer.Renderer;
import com.galtara.minesettlements.initializers.ModContainers;
import com.galtara.minesettlements.initializers.ModEntities;
import com.galtara.minesettlements.initializers.ModKeys;
import com.galtara.minesettlements.screens.AbstractBuildingScreen;
import com.galtara.minesettlements.screens.BuildingInventoryScreen;
import com.galtara.minesettlements.screens.CivilianInventoryScreen;
import com.galtara.minesettlements.screens.buildings.SettlementInitScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_3929;
import net.minecraft.class_5605;
import net.minecraft.class_5607;
import net.minecraft.class_572;

@Environment(EnvType.CLIENT)
public class ClientInit implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Each registration takes a constructor reference, so a new screen instance is built every
        // time a menu of that container type is opened.
        class_3929.method_17542(ModContainers.CIVILIAN_INVENTORY_CONTAINER, CivilianInventoryScreen::new);
        class_3929.method_17542(ModContainers.BUILDING_INVENTORY_CONTAINER, BuildingInventoryScreen::new);
        class_3929.method_17542(ModContainers.SETTLEMENT_INIT_CONTAINER, SettlementInitScreen::new);
        class_3929.method_17542(ModContainers.ABSTRACT_BUILDING_CONTAINER, AbstractBuildingScreen::new);


        ModKeys.init();

        // The three layer constants registered below belong to Renderer, so renderer and layers
        // are set up together here.
        EntityRendererRegistry.register(ModEntities.CIVILIAN, Renderer::new);
        // The two armor layers are dilated outward from the body's geometry and share its
        // texture size.
        EntityModelLayerRegistry.registerModelLayer(Renderer.LAYER_LOCATION, () -> class_5607.method_32110(class_572.method_32011(class_5605.field_27715, 0.0F), 64, 64));
        EntityModelLayerRegistry.registerModelLayer(Renderer.INNER_ARMOR, () -> class_5607.method_32110(class_572.method_32011(new class_5605(0.5F), 0.0F), 64, 64));
        EntityModelLayerRegistry.registerModelLayer(Renderer.OUTER_ARMOR, () -> class_5607.method_32110(class_572.method_32011(new class_5605(1.0F), 0.0F), 64, 64));


    }
}

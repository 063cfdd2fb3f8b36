/*
 * Runs common startup by initializing EventHandler, Networking, Tasks and RegistryItems, then
 * registers the civilian entity type under minesettlements:civilian and attaches
 * Civilian.createAttributes to it. GAMEMODE and CIVILIAN_MODE look up enum constants named
 * SETTLEMENTS and CIVILIAN through ClassTinkerers when this class loads, so Gamemode must have
 * added them before then.
 */
package com.galtara.minesettlements;

import com.galtara.minesettlements.constants.RegistryItems;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.events.EventHandler;
import com.galtara.minesettlements.initializers.Tasks;
import com.galtara.minesettlements.packet.networking.Networking;
import com.chocohead.mm.api.ClassTinkerers;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1934;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Minesettlements implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("minesettlements");

    public static final String MOD_ID = "minesettlements";

    public static final class_1934 GAMEMODE = ClassTinkerers.getEnum(class_1934.class, "SETTLEMENTS");
    public static final class_1934 CIVILIAN_MODE = ClassTinkerers.getEnum(class_1934.class, "CIVILIAN");

    /**
     * Stays null until onInitialize runs, and ClientMinesettlements reads it when registering the
     * renderer.
     */
    public static class_1299<Civilian> CIVILIAN_ENTITY_TYPE;

    @Override
    public void onInitialize() {
        EventHandler.init();
        Networking.init();
        Tasks.init();
        // RegistryItems.init scans the item registry at this moment, so items registered after
        // this call are not in its lists.
        RegistryItems.init();

        // The entity is built with Civilian::new and spawn group class_1311.field_6294, sized 0.6
        // by 1.8, and method_5905 receives the same id string.
        CIVILIAN_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960(MOD_ID, "civilian"),
            class_1299.class_1300.method_5903(Civilian::new, class_1311.field_6294)
            .method_17687(0.6F, 1.8F)
            .method_5905(new class_2960(MOD_ID, "civilian").toString()));
        // The attribute set comes from Civilian.createAttributes, which supplies the speed and
        // damage values the civilian's movement and attacks read.
        FabricDefaultAttributeRegistry.register(CIVILIAN_ENTITY_TYPE, Civilian.createAttributes());
    }
}

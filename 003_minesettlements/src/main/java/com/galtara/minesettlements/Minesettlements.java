/*
 * Common entry point: it runs the event, networking, task, work-area, block, block-entity and item
 * initialisers, registers the civilian entity type with its default attributes, and sets global
 * Baritone pathing options. The entity type goes into a static field that the client initializer
 * reads when it registers the civilian renderer, so the registration here has to happen before
 * that lookup.
 */
package com.galtara.minesettlements;

import baritone.api.BaritoneAPI;
import baritone.api.Settings;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.events.EventHandler;
import com.galtara.minesettlements.initializers.ModBlockEntities;
import com.galtara.minesettlements.initializers.ModBlocks;
import com.galtara.minesettlements.initializers.ModItems;
import com.galtara.minesettlements.initializers.Tasks;
import com.galtara.minesettlements.initializers.WorkAreas;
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

    /**
     * Fetched by name when the class loads, so the name must match a SETTLEMENTS constant that an
     * early-riser extension has already added to the game mode enum.
     */
    public static final class_1934 GAMEMODE = ClassTinkerers.getEnum(class_1934.class, "SETTLEMENTS");

    // The first Fabric version's CIVILIAN game mode, kept for its classes; no early riser adds it.
    public static class_1934 CIVILIAN_MODE;

    public static class_1299<Civilian> CIVILIAN_ENTITY_TYPE;

    @Override
    public void onInitialize() {

        EventHandler.init();
        Networking.init();
        Tasks.init();
        WorkAreas.init();
        ModBlocks.init();
        ModBlockEntities.init();
        ModItems.init();

        // Registered under minesettlements:civilian with a 0.6 by 1.8 hitbox, and the same
        // identifier string is passed to the builder's final call.
        CIVILIAN_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960(MOD_ID, "civilian"),
                class_1299.class_1300.method_5903(Civilian::new, class_1311.field_6294)
                        .method_17687(0.6f, 1.8f)
                        .method_5905(new class_2960(MOD_ID, "civilian").toString())
        );

        FabricDefaultAttributeRegistry.register(CIVILIAN_ENTITY_TYPE, Civilian.createAttributes());

        // baritone
        Settings settings = BaritoneAPI.getGlobalSettings();
        // Global settings apply to every Baritone pathing process, not only to civilians; parkour,
        // block placing and breaking, inventory use, sprinting and swimming are enabled, while
        // diagonal ascent and descent are disabled.
        settings.allowParkour.set(true);
        settings.allowParkourAscend.set(true);
        settings.allowDiagonalAscend.set(false);
        settings.overshootTraverse.set(true);
        settings.allowDiagonalDescend.set(false);
        settings.allowOvershootDiagonalDescend.set(false);
        settings.allowPlace.set(true);
        settings.allowBreak.set(true);
        settings.allowWaterBucketFall.set(true);
        settings.allowParkourPlace.set(true);
        settings.allowInventory.set(true);
        settings.allowSprint.set(true);
        settings.allowDownward.set(true);
        settings.allowSwimming.set(true);
        settings.allowWalkOnBottomSlab.set(true);
    }
}

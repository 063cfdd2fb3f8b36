/*
 * Sets up the mod when it loads. The constructor gives the mod event bus to each registry helper,
 * adds the client and common setup callbacks to that bus, sets up networking and registers this
 * object on the global Forge bus. Client setup pairs each of four container types with a lambda
 * that builds the matching screen from the container, the player inventory and a title. Common
 * setup fixes the structures folder that AbstractBuilding.getSchematic reads override files from,
 * and creates it and the decoration folder on disk if they are absent.
 */
package com.galtara.minesettlements;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.initializers.ModBlockEntities;
import com.galtara.minesettlements.initializers.ModBlocks;
import com.galtara.minesettlements.initializers.ModContainers;
import com.galtara.minesettlements.initializers.ModEntities;
import com.galtara.minesettlements.initializers.ModItems;
import com.galtara.minesettlements.menus.AbstractBuildingContainer;
import com.galtara.minesettlements.menus.BuildingInventoryContainer;
import com.galtara.minesettlements.menus.CivilianInventoryContainer;
import com.galtara.minesettlements.menus.buildings.SettlementInitContainer;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.client.windows.server.OpenDecorationChoosingScreen;
import com.galtara.minesettlements.screens.AbstractBuildingScreen;
import com.galtara.minesettlements.screens.BuildingInventoryScreen;
import com.galtara.minesettlements.screens.CivilianInventoryScreen;
import com.galtara.minesettlements.screens.buildings.SettlementInitScreen;
import com.mojang.logging.LogUtils;

import java.io.File;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * This id is written again as MOD_ID below and as the resource namespace in
 * AbstractBuilding.getSchematic, so all three copies must stay equal.
 */
@Mod("minesettlements")
public class Minesettlements {

    public static final String MOD_ID = "minesettlements";
    /**
     * One logger shared by the whole mod through this static field.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    public Minesettlements() {
        // This is the mod-specific bus, which is separate from MinecraftForge.EVENT_BUS used at
        // the end of the constructor.
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModEntities.register(eventBus);
        ModBlocks.register(eventBus);
        ModItems.register(eventBus);
        ModContainers.register(eventBus);
        ModBlockEntities.register(eventBus);

        // These two calls only subscribe the methods; clientInit and commonInit run later, when
        // the loader posts each setup event.
        eventBus.addListener(this::clientInit);
        eventBus.addListener(this::commonInit);

        NetworkHandler.register();

        // Registers this instance on the global game bus, which is separate from the mod bus that
        // the registries and setup listeners use.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Screens exist only on the client, so their factories are bound in client setup and not in
     * common setup.
     */
    public void clientInit(FMLClientSetupEvent event) {
        MenuScreens.m_96206_(ModContainers.CIVILIAN_INVENTORY_CONTAINER.get(), (CivilianInventoryContainer container, Inventory holder, Component component) -> new CivilianInventoryScreen(container, holder, component));
        MenuScreens.m_96206_(ModContainers.BUILDING_INVENTORY_CONTAINER.get(), (BuildingInventoryContainer container, Inventory holder, Component component) -> new BuildingInventoryScreen(container, holder, component));
        MenuScreens.m_96206_(ModContainers.SETTLEMENT_INIT_CONTAINER.get(), (SettlementInitContainer container, Inventory holder, Component component) -> new SettlementInitScreen(container, holder, component));
        MenuScreens.m_96206_(ModContainers.ABSTRACT_BUILDING_CONTAINER.get(), (AbstractBuildingContainer container, Inventory holder, Component component) -> new AbstractBuildingScreen(container, holder, component));
    }

    /**
     * The relative path resolves against the working directory of the game process, so the folder
     * sits beside the game files and not inside any world save.
     */
    public void commonInit(FMLCommonSetupEvent event) {
        AbstractBuilding.structuresFolder = new File("minesettlements/structures");
        if(!AbstractBuilding.structuresFolder.exists())
            AbstractBuilding.structuresFolder.mkdirs();
        // Unlike structuresFolder, decorationFolder is not assigned here; only the directory is
        // created if it does not exist.
        if(!OpenDecorationChoosingScreen.decorationFolder.exists())
            OpenDecorationChoosingScreen.decorationFolder.mkdirs();
    }

}

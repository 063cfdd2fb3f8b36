/*
 * Registers the mod's menu types in class_2378's field_17429 registry and keeps each result in a
 * static field. Only CRAFT_MENU is assigned, and it stays null until init runs.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.menus.AbstractBuildingContainer;
import com.galtara.minesettlements.menus.BuildingInventoryContainer;
import com.galtara.minesettlements.menus.CivilianInventoryContainer;
import com.galtara.minesettlements.menus.CraftMenu;
import com.galtara.minesettlements.menus.buildings.SettlementInitContainer;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1703;
import net.minecraft.class_2378;
import net.minecraft.class_3917;

public class ModContainers {
    public static class_3917<CraftMenu> CRAFT_MENU;

    // The first Fabric version's menus, kept for its classes; never created or registered.
    public static class_3917<CivilianInventoryContainer> CIVILIAN_INVENTORY_CONTAINER;
    public static class_3917<BuildingInventoryContainer> BUILDING_INVENTORY_CONTAINER;
    public static class_3917<SettlementInitContainer> SETTLEMENT_INIT_CONTAINER;
    public static class_3917<AbstractBuildingContainer> ABSTRACT_BUILDING_CONTAINER;

    /**
     * Wraps factory in a new class_3917, registers it under id and returns the registered
     * instance.
     */
    private static <B extends class_1703> class_3917<B> register(String id, class_3917.class_3918<B> factory) {
        return class_2378.method_10226(class_2378.field_17429, id, new class_3917<>(factory));
    }

    /**
     * Works the same way but builds an ExtendedScreenHandlerType, whose factory also receives a
     * packet buffer that is sent when the menu opens.
     */
    private static <B extends class_1703> class_3917<B> register(String id, ExtendedScreenHandlerType.ExtendedFactory<B> factory) {
        return class_2378.method_10226(class_2378.field_17429, id, new ExtendedScreenHandlerType<>(factory));
    }

    public static void init() {
        // The three-parameter lambda selects the extended overload. It reads one value from buf,
        // so the side that opens this menu must write that value first.
        CRAFT_MENU = register("craft_menu", (syncId, playerInventory, buf) -> new CraftMenu(syncId, buf.method_10819(), playerInventory.field_7546));
    }

}

/*
 * Declares four screen handler types and registers them under minesettlements ids. Each is an
 * ExtendedScreenHandlerType. When the server opens one of these menus, it writes extra data into a
 * packet buffer, and the client rebuilds the handler by passing the sync id, the player inventory
 * and that buffer to the given factory method. What each factory reads must match, field for field
 * and in order, what the server side writes for that menu.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.menus.AbstractBuildingContainer;
import com.galtara.minesettlements.menus.BuildingInventoryContainer;
import com.galtara.minesettlements.menus.CivilianInventoryContainer;
import com.galtara.minesettlements.menus.buildings.SettlementInitContainer;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;

public class ModContainers {

    public static final class_3917<CivilianInventoryContainer> CIVILIAN_INVENTORY_CONTAINER = new ExtendedScreenHandlerType<>(
            CivilianInventoryContainer::fromBuffer
    );

    public static final class_3917<BuildingInventoryContainer> BUILDING_INVENTORY_CONTAINER = new ExtendedScreenHandlerType<>(
            BuildingInventoryContainer::fromPacketBuffer
    );

    public static final class_3917<SettlementInitContainer> SETTLEMENT_INIT_CONTAINER = new ExtendedScreenHandlerType<>(
            SettlementInitContainer::fromPacketBuffer
    );

    public static final class_3917<AbstractBuildingContainer> ABSTRACT_BUILDING_CONTAINER = new ExtendedScreenHandlerType<>(
            AbstractBuildingContainer::fromPacketBuffer
    );


    public static void register(){
        registerContainer("civilian_inventory_container", CIVILIAN_INVENTORY_CONTAINER);
        registerContainer("building_inventory_container", BUILDING_INVENTORY_CONTAINER);
        registerContainer("settlement_init_container", SETTLEMENT_INIT_CONTAINER);
        registerContainer("abstract_building_container", ABSTRACT_BUILDING_CONTAINER);
    }

    /**
     * Takes a wildcard type because the four fields are typed to different menu classes; the id
     * path is the given name.
     */
    private static void registerContainer(String name, class_3917<?> container){
        class_2378.method_10230(class_2378.field_17429, new class_2960("minesettlements", name), container);
    }
}

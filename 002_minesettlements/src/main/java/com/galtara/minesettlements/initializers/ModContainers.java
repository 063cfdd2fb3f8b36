/*
 * Deferred registry of the four menu types. Each is built with IForgeMenuType.create, so the
 * client side rebuilds its menu from the packet buffer sent with the open request, using the
 * container's static factory method.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.menus.AbstractBuildingContainer;
import com.galtara.minesettlements.menus.BuildingInventoryContainer;
import com.galtara.minesettlements.menus.CivilianInventoryContainer;
import com.galtara.minesettlements.menus.buildings.SettlementInitContainer;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModContainers {
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "minesettlements");

    /**
     * The civilian inventory is decoded by fromBuffer, while the other three containers use a
     * method named fromPacketBuffer.
     */
    public static final RegistryObject<MenuType<CivilianInventoryContainer>> CIVILIAN_INVENTORY_CONTAINER = CONTAINERS.register("civilian_inventory_container",
            () -> IForgeMenuType.create(CivilianInventoryContainer::fromBuffer));

    /**
     * Menu type for a building's inventory, rebuilt on the client by
     * BuildingInventoryContainer.fromPacketBuffer.
     */
    public static final RegistryObject<MenuType<BuildingInventoryContainer>> BUILDING_INVENTORY_CONTAINER = CONTAINERS.register("building_inventory_container",
            () -> IForgeMenuType.create(BuildingInventoryContainer::fromPacketBuffer));

    /**
     * Menu type for the settlement setup screen, rebuilt by
     * SettlementInitContainer.fromPacketBuffer.
     */
    public static final RegistryObject<MenuType<SettlementInitContainer>> SETTLEMENT_INIT_CONTAINER = CONTAINERS.register("settlement_init_container",
            () -> IForgeMenuType.create(SettlementInitContainer::fromPacketBuffer));

    /**
     * AbstractBuildingContainer gets a menu type of its own, with its own fromPacketBuffer
     * decoder.
     */
    public static final RegistryObject<MenuType<AbstractBuildingContainer>> ABSTRACT_BUILDING_CONTAINER = CONTAINERS.register("abstract_building_container",
            () -> IForgeMenuType.create(AbstractBuildingContainer::fromPacketBuffer));

    /**
     * Must receive the mod event bus before any of these menus is opened.
     */
    public static void register(IEventBus bus) {
        CONTAINERS.register(bus);
    }
}

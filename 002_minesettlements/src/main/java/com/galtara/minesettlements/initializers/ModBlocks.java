/*
 * Deferred block registry for the mod: the town hall block plus three building blocks, each a
 * BuildingBlock built from the SHAPE constant of its building class.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.buildings.ChestRoomBuiling;
import com.galtara.minesettlements.buildings.CrafterBuilding;
import com.galtara.minesettlements.buildings.LumberjackBuilding;
import com.galtara.minesettlements.buildings.blocks.BuildingBlock;
import com.galtara.minesettlements.buildings.blocks.TownHallBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "minesettlements");

    public static final RegistryObject<Block> TOWN_HALL_BLOCK = BLOCKS.register("town_hall_block", TownHallBlock::new);

    /**
     * Each building block takes its shape from the matching building class, so changing a
     * building's SHAPE changes its block here.
     */
    public static final RegistryObject<Block> LUMBERJACK_BLOCK = BLOCKS.register("lumberjack_block", () -> new BuildingBlock<>(LumberjackBuilding.SHAPE));
    public static final RegistryObject<Block> CHEST_ROOM_BLOCK = BLOCKS.register("chest_room_block", () -> new BuildingBlock<>(ChestRoomBuiling.SHAPE));
    public static final RegistryObject<Block> CRAFTER_BLOCK = BLOCKS.register("crafter_block", () -> new BuildingBlock<>(CrafterBuilding.SHAPE));

    /**
     * Needs the mod event bus; ModItems and ModBlockEntities call get() on these entries inside
     * their suppliers, so the blocks must be registered for those to resolve.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}

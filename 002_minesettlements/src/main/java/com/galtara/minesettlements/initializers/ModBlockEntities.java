/*
 * Deferred registry holding the town hall block entity type, tied to the town hall block and added
 * to the mod event bus by register.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.buildings.blocks.TownHallBE;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "minesettlements");

    /**
     * The registry id is settlement_init_be; the type is bound to ModBlocks.TOWN_HALL_BLOCK, which
     * is only resolved when this supplier runs.
     */
    public static final RegistryObject<BlockEntityType<TownHallBE>> TOWN_HALL_BE = BLOCK_ENTITIES.register("settlement_init_be",
            () -> BlockEntityType.Builder.m_155273_(TownHallBE::new, ModBlocks.TOWN_HALL_BLOCK.get()).m_58966_(null));

    /**
     * Must receive the mod event bus, or the block entity type is never registered.
     */
    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}

/*
 * Deferred entity registry holding the civilian entity type, which ClientEvents, ModEvents and
 * ForgeEvents all reach through CIVILIAN.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "minesettlements");

    /**
     * The civilian is in the CREATURE category; the build argument is the namespaced id string
     * "minesettlements:civilian" made from the ResourceLocation.
     */
    public static final RegistryObject<EntityType<EntityCivilian>> CIVILIAN = ENTITIES.register("civilian", () -> EntityType.Builder
            .m_20704_(EntityCivilian::new, MobCategory.CREATURE)
            .m_20699_(1, 2)
            .m_20712_(new ResourceLocation("minesettlements", "civilian").toString()));

    /**
     * Must receive the mod event bus, or CIVILIAN.get() in the renderer and attribute handlers has
     * no type to return.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }


}

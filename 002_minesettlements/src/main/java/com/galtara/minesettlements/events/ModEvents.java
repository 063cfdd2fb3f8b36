/*
 * Mod-bus listener that gives the civilian entity type its attribute set and declares the three
 * capability classes that ForgeEvents later attaches to levels, chunks and players.
 */
package com.galtara.minesettlements.events;

import com.galtara.minesettlements.capabilities.CivilianCapabilityProvider;
import com.galtara.minesettlements.capabilities.PlayerOpenSelectionScreenCap;
import com.galtara.minesettlements.capabilities.SettlementChunkCapabilityProvider;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.initializers.ModEntities;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "minesettlements", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {
    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent e) {
        // A living entity type needs its attributes supplied through this event;
        // EntityCivilian.createAttributes builds the civilian's.
        e.put(ModEntities.CIVILIAN.get(), EntityCivilian.createAttributes());
    }

    @SubscribeEvent
    public static void capabilities(RegisterCapabilitiesEvent e){
        // These registrations declare the capability types used when the providers are attached in
        // ForgeEvents.
        e.register(CivilianCapabilityProvider.class);
        e.register(SettlementChunkCapabilityProvider.class);
        e.register(PlayerOpenSelectionScreenCap.class);
    }
}

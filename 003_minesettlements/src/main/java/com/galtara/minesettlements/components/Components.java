/*
 * Attaches three Baritone components to each Civilian through the Cardinal Components entity
 * initializer: the Baritone instance from Baritone's own factory, a BaritoneInteractionManager
 * bound to that civilian, and a BaritoneInventory. The static keys declared here are not used by
 * this registration.
 */
package com.galtara.minesettlements.components;

import baritone.api.BaritoneAPI;
import baritone.api.IBaritone;

import com.galtara.minesettlements.entities.Civilian;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;

public class Components implements EntityComponentInitializer {
    // The first Fabric version's components, kept for its classes; never created or registered.
    public static ComponentKey<SettlementChunkComponentProvider> CHUNK_SETTLEMENT;
    public static ComponentKey<CivilianComponentProvider> LEVEL_SETTLEMENTS;
    public static ComponentKey<PlayerOpenSelectionScreenCap> PLAYER_OPEN;

    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        registry.registerFor(Civilian.class, IBaritone.KEY, BaritoneAPI.getProvider().componentFactory());
        // The constructor reference receives the Civilian, and the manager keeps it for all of its
        // world and item calls.
        registry.registerFor(Civilian.class, IBaritone.INTERACTION_MANAGER, BaritoneInteractionManager::new);
        // The civilian argument is ignored because BaritoneInventory holds no state per entity.
        registry.registerFor(Civilian.class, IBaritone.INVENTORY, (civilian) -> new BaritoneInventory());
    }
}

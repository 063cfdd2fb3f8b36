/*
 * Declares itself as an entity, world and chunk component initializer for Cardinal Components. All
 * three registration callbacks are empty, so the registries it receives get no component factories
 * from this class.
 */
package com.galtara.minesettlements.components;

import dev.onyxstudios.cca.api.v3.chunk.ChunkComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.chunk.ChunkComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.world.WorldComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.world.WorldComponentInitializer;

public class Components implements EntityComponentInitializer, WorldComponentInitializer, ChunkComponentInitializer {
    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
    }

    @Override
    public void registerWorldComponentFactories(WorldComponentFactoryRegistry registry) {
    }

    @Override
    public void registerChunkComponentFactories(ChunkComponentFactoryRegistry registry) {
    }
}

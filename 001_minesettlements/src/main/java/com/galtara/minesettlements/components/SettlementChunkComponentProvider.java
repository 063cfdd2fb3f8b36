/*
 * A component interface that wraps a ChunkSettlement. SettlementChunkComponent creates a single
 * instance with the component, and getValue always returns that shared object. As a result,
 * setSettlement and setBuilding calls on it change the component's state directly.
 */
package com.galtara.minesettlements.components;

import dev.onyxstudios.cca.api.v3.component.ComponentV3;

import net.minecraft.class_2487;

public interface SettlementChunkComponentProvider extends ComponentV3 {
    ChunkSettlement getValue();
    class SettlementChunkComponent implements SettlementChunkComponentProvider {
        private final ChunkSettlement chunkSettlement = new ChunkSettlement();

        @Override
        public ChunkSettlement getValue() {
            return chunkSettlement;
        }

        @Override
        public void readFromNbt(class_2487 tag) {

        }

        @Override
        public void writeToNbt(class_2487 tag) {

        }
    }
}

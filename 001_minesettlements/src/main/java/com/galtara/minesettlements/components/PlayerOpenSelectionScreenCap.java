/*
 * A component interface that wraps a PlayerOpenScreen. PlayerOpenSelectionScreen creates one
 * holder with the component and returns that same object from every getValue call. State therefore
 * changes only through that holder's setVec.
 */
package com.galtara.minesettlements.components;

import dev.onyxstudios.cca.api.v3.component.ComponentV3;

import net.minecraft.class_2487;

public interface PlayerOpenSelectionScreenCap extends ComponentV3 {
    PlayerOpenScreen getValue();
    class  PlayerOpenSelectionScreen implements PlayerOpenSelectionScreenCap {
        private final PlayerOpenScreen value = new PlayerOpenScreen();
        @Override
        public PlayerOpenScreen getValue() {
            return value;
        }

        @Override
        public void readFromNbt(class_2487 tag) {

        }

        @Override
        public void writeToNbt(class_2487 tag) {

        }
    }

}

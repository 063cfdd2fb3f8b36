/*
 * A component interface that exposes a Settlements registry. CivilianComponent creates one
 * Settlements instance with the component and returns that same instance from every getValue call.
 */
package com.galtara.minesettlements.components;

import dev.onyxstudios.cca.api.v3.component.ComponentV3;

import net.minecraft.class_2487;

public interface CivilianComponentProvider extends ComponentV3 {
    Settlements getValue();
    class CivilianComponent implements CivilianComponentProvider {
        private final Settlements value = new Settlements();

        @Override
        public Settlements getValue() {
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

/*
 * Moves a civilian to one exact position: moveTo passes its coordinates and the speed to the
 * navigation, and teleport sets the civilian directly onto them.
 */
package com.galtara.minesettlements.entities.movement;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.CivilianNavigation;

import net.minecraft.class_2338;

public class MoveToBlock implements MoveType {
    private final class_2338 pos;

    public MoveToBlock(class_2338 pos) {
        this.pos = pos;
    }

    public boolean moveTo(CivilianNavigation civilian, double speed) {
        return civilian.method_6337(pos.method_10263(), pos.method_10264(), pos.method_10260(), speed);
    }

    public boolean finished(class_2338 pos) {
        // Counts as done once method_10262 against the given position is at most 1, not only on
        // the exact block.
        return this.pos.method_10262(pos) <= 1;
    }
    
    public void teleport(Civilian civilian) {
        civilian.method_20620(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }
}

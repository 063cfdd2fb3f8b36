/*
 * Holds the civilian's current MoveType: each tick it reissues moveTo while
 * navigation.method_6357() is true or the method_6355 target fails the check, teleporting after
 * many failures, and otherwise clears the move once the civilian's own position passes. It never
 * blocks later controls.
 */
package com.galtara.minesettlements.entities.movement;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.controls.Control;

import net.minecraft.class_1297;
import net.minecraft.class_2338;

public class MovementControl extends Control {
    private MoveType moveType;
    private double speed;
    private int tries;
    public MovementControl(Civilian civilian) {
        super(civilian);
    }

    @Override
    public boolean finished() {
        return moveType == null;
    }

    @Override
    public void tick() {
        if(finished()) {
            tries = 0;
            return;
        }

        if(civilian.getNavigation().method_6357() || !moveType.finished(civilian.getNavigation().method_6355())) {
            boolean moved = moveType.moveTo(civilian.getNavigation(), speed);
            // tries++ > 60 first holds on the 62nd failed call; tries is only reset on a tick with
            // no move, so each later failure teleports again.
            if (!moved && tries++ > 60) {
                moveType.teleport(civilian);
            }
            return;
        }

        if(moveType.finished(civilian.method_24515())) {
            moveType = null;
        }
    }

    @Override
    public boolean blockOtherControls() {
        return false;
    }
    public void moveTo(class_2338 pos, double speed) {
        this.moveType = new MoveToBlock(pos);
        this.speed = speed;
    }
    public void moveNear(class_2338 pos, int range, double speed) {
        // Returns early, keeping the current move and speed, when that move's finished check
        // already accepts the new position; the entity overload always replaces.
        if(this.moveType != null && this.moveType.finished(pos))
            return;
        this.moveType = new MoveNear(pos, range);
        this.speed = speed;
    }
    public void moveNear(class_1297 entity, int range, double speed) {
        this.moveType = new MoveNear(entity, range);
        this.speed = speed;
    }
}

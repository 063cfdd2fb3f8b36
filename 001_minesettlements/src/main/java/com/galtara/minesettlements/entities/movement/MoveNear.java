/*
 * A MoveType aimed at either a fixed position or an entity, within a range; each constructor sets
 * exactly one of the two and every method branches on which.
 */
package com.galtara.minesettlements.entities.movement;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.CivilianNavigation;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3532;

public class MoveNear implements MoveType {
    private final class_2338 pos;
    private final class_1297 entity;
    private final int range;

    public MoveNear(class_2338 pos, int range) {
        this.pos = pos;
        this.range = range;
        this.entity = null;
    }
    public MoveNear(class_1297 entity, int range) {
        this.pos = null;
        this.range = range;
        this.entity = entity;
    }

    @Override
    public boolean moveTo(CivilianNavigation navigation, double speed) {
        if(pos != null)
            return navigation.moveNear(pos, range, speed);
        return navigation.moveNear(entity, range, speed);
    }

    /**
     * The argument is the position tested: against the entity via method_5649, or against the
     * stored pos via method_10262, both compared with class_3532.method_34954(range).
     */
    @Override
    public boolean finished(class_2338 pos) {
        if(this.pos == null)
            return entity.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) <= class_3532.method_34954(range);
        else
            return this.pos.method_10262(pos) <= class_3532.method_34954(range);
    }

    @Override
    public void teleport(Civilian civilian) {
        // Entity targets have no fixed spot, so this does nothing and MovementControl just keeps
        // calling moveTo.
        if(pos == null)
            return;
        civilian.method_5859(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }
}

/*
 * Moves a civilian to within a range of either a fixed position or an entity. moveTo hands the
 * target to CivilianNavigation, finished checks a position against the range, and teleport places
 * the civilian around the target.
 */
package com.galtara.minesettlements.entities.movement;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.CivilianNavigation;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_5534;

public class MoveNear implements MoveType {
    /**
     * Each constructor sets only one of pos and entity; every method tests pos first and falls
     * back to entity.
     */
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

    public boolean moveTo(CivilianNavigation navigation, double speed) {
        if(pos != null) 
            return navigation.moveNear(pos, range, speed);
        
        return navigation.moveNear(entity, range, speed);
    }

    public boolean finished(class_2338 pos) {
        // The parameter pos shadows the field; both branches compare against the same bound taken
        // from range.
        return this.pos == null ? entity.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) <= class_3532.method_34954(range) : this.pos.method_10262(pos) <= class_3532.method_34954(range);
    }

    public void teleport(Civilian civilian) {
        // range/2 is integer division, so a range of 5 passes 2 and 5.
        class_243 vec3 = class_5534.method_31534(civilian, range/2, range, pos != null ? class_243.method_24955(pos) : entity.method_19538());
        civilian.method_20620(vec3.field_1352, vec3.field_1351, vec3.field_1350);
    }
}

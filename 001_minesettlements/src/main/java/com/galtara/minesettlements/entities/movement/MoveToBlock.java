/*
 * A MoveType that sends navigation straight to one block via method_6337, counts as finished when
 * method_10262 to the tested position is at most 1, and on teleport passes the block's coordinates
 * to civilian.method_5859.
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

    @Override
    public boolean moveTo(CivilianNavigation navigation, double speed) {
        return navigation.method_6337(pos.method_10263(), pos.method_10264(), pos.method_10260(), speed);
    }

    @Override
    public boolean finished(class_2338 pos) {
        return this.pos.method_10262(pos) <= 1;
    }

    @Override
    public void teleport(Civilian civilian) {
        civilian.method_5859(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }
}

/*
 * Places a stored block state at a stored position: each tick walks within 5, waits out a hand
 * delay, passes a non-empty spot that the held item cannot replace to the BreakControl, then sets
 * the block with method_8501 and clears itself.
 */
package com.galtara.minesettlements.entities.controls;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.utils.CivilianUtils;
import com.galtara.minesettlements.utils.WorldUtils;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class PlaceControl extends Control {
    class_2338 pos;
    class_2680 state;
    int delay = 5;
    public PlaceControl(Civilian civilian) {
        super(civilian);
    }

    @Override
    public boolean finished() {
        return pos == null;
    }

    @Override
    public void tick() {
        if (finished())
            return;
        if(!CivilianUtils.walkTo(civilian, pos, 5))
            return;
        // From 5 the check fails six times and passes on the seventh reached tick; delay stays
        // negative until lookAndPlace resets it, and cancel leaves it unchanged.
        if(!checkHandDelay())
            return;

        class_2680 existing = level.method_8320(pos);
        if(!existing.method_26215() && !WorldUtils.canBeReplaced(civilian.getItemInHand(), existing)) {
            // The request is kept, so each later tick repeats this check until the spot can take
            // the block.
            civilian.getBreakControl().breakBlock(pos);
            return;
        }
        lookAndPlace();
    }

    private void lookAndPlace() {
        civilian.setItemInHand(state.method_26204().method_8389());
        civilian.interactWithBlock(pos);
        level.method_8501(pos, state);
        pos = null;
        state = null;
        delay = 5;
    }

    private boolean checkHandDelay() {
        return delay-- < 0;
    }

    public void place(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.state = state;
    }

    public class_2338 getCurrentPlacingPos() {
        return pos;
    }

    public class_2680 getBuildingBlock() {
        return state;
    }

    public void cancel() {
        pos = null;
        state = null;
    }
}

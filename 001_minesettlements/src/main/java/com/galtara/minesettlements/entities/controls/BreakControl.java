/*
 * Drives a civilian through breaking one block: breakBlock stores the position, then each tick
 * walks within 5 of it, picks the held item, counts down ticks from calculateBlockBreakingSpeed
 * and finishes through the level's method_8650 or method_8651. PlaceControl hands spots it cannot
 * place into to this control.
 */
package com.galtara.minesettlements.entities.controls;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.utils.CivilianUtils;
import com.galtara.minesettlements.utils.ToolType;
import com.galtara.minesettlements.utils.Utils;
import com.galtara.minesettlements.utils.WorldUtils;

import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3532;

/**
 * A null pos means idle; the countdown in bbd is reset to -1 after a completed break or a cancel.
 */
public class BreakControl extends Control {
    private class_2338 pos;
    // ticks left until the block breaks; -1 means it has to be recalculated
    int bbd = -1;
    public BreakControl(Civilian civilian) {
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
        // While walkTo returns false the tick stops here, so the countdown pauses instead of
        // running while the civilian travels.
        if (!CivilianUtils.walkTo(civilian, pos, 5))
            return;
        class_2680 state = level.method_8320(pos);
        if (!state.method_26227().method_15769())
            civilian.setItemInHand(class_1802.field_8550);

        prepareTools(state);
        // Each target is computed, since bbd starts at -1 and lookAndBreak and cancel leave -1.
        // Tool swaps during a countdown don't change bbd.
        if(bbd <= -1)
            bbd = calculateBlockBreakingSpeed(civilian.getItemInHand(), state, pos);
        civilian.interactWithBlock(pos);
        // Post-decrement: a computed bbd of 2 returns on two ticks and breaks on the third, when 0
        // fails the test; a bbd of 0 breaks on the tick it is computed.
        if(bbd-- > 0)
            return;

        lookAndBreak(!state.method_26227().method_15769());
    }

    /**
     * A held tool whose type already matches the block's best type is kept; only a mismatch picks
     * a random item from getInGameItemsOfType.
     */
    private void prepareTools(class_2680 state) {
        if(WorldUtils.isFluid(state))
            civilian.setItemInHand(class_1802.field_8550);
        else if(state.method_29291()) {
            ToolType toolType = ToolType.getBestToolTypeForBlock(state);
            if (ToolType.getItemToolType(civilian.getItemInHand().method_7909()) != toolType)
                civilian.setItemInHand(Utils.getRandomItemFromReg(toolType.getInGameItemsOfType()));
        } else
            civilian.setItemInHand(class_1802.field_8162);
    }

    /**
     * The flag chooses method_8650 or method_8651, the latter given the civilian; pos is then
     * cleared so finished() holds.
     */
    private void lookAndBreak(boolean w) {
        civilian.interactWithBlock(pos);
        if(w)
            level.method_8650(pos, false);
        else
            level.method_8651(pos, false, civilian);
        pos = null;
        bbd = -1;
    }

    /**
     * Returns a tick count. Example: f stays 1.0 with no matching tool or effects and method_26214
     * gives 1.5, so f is 0.667, then 0.0222 after the division by 30, and 1/f = 45 goes to
     * method_15386.
     */
    public int calculateBlockBreakingSpeed(class_1799 item, class_2680 state, class_2338 pos) {
        if(!state.method_26227().method_15769())
            return 0;
        float f = 1.0F;
        if (ToolType.matches(ToolType.getBestToolTypeForBlock(state), item))
            f = item.method_7924(state);

        // A field_9131 level L above 0 adds L*L+1, so level 2 adds 5.
        if (class_1890.method_8225(class_1893.field_9131, item) > 0)
            f += (float)(class_1890.method_8225(class_1893.field_9131, item) * class_1890.method_8225(class_1893.field_9131, item) + 1);

        if (civilian.method_6059(class_1294.field_5917))
            f = (float)(f * (0.2 * (civilian.method_6112(class_1294.field_5917).method_5578() + 1) + 1.0));

        if (civilian.method_6059(class_1294.field_5901))
            switch (civilian.method_6112(class_1294.field_5901).method_5578()) {
                case 0:
                    f *= 0.3F;
                    break;
                case 1:
                    f *= 0.09F;
                    break;
                case 2:
                    f *= 0.0027F;
                    break;
                default:
                    f *= 8.1E-4F;
            }
        // If method_26214 gives 0, a positive f becomes infinite, passes f > 1 and yields 0; a
        // negative result yields Integer.MAX_VALUE ticks.
        f /= state.method_26214(civilian.field_6002, pos);
        if(f < 0)
            return Integer.MAX_VALUE;

        f /= 30.0F;
        if(f > 1)
            return 0;
        return class_3532.method_15386(1/f);
    }

    /**
     * Only pos is set and bbd keeps its value, so PlaceControl.tick calling this again for the
     * same position does not restart a running countdown.
     */
    public void breakBlock(class_2338 pos) {
        this.pos = pos;
    }

    public class_2338 getCurrentBreakingPos() {
        return pos;
    }

    public void cancel() {
        this.pos = null;
        this.bbd = -1;
    }
}

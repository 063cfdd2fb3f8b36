/*
 * Breaks one block for a civilian. breakBlock stores the position, then each tick() walks toward
 * it, equips a tool through prepareTools, computes the tick count once with
 * calculateBlockBreakingSpeed into bbd, and counts it down. When the count runs out, lookAndBreak
 * removes the block, gives the drops to the inventory and clears the position and counter. cancel
 * resets the same two fields.
 */
package com.galtara.minesettlements.entities.controls;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.utils.CivilianUtils;
import com.galtara.minesettlements.utils.ToolType;
import com.galtara.minesettlements.utils.WorldUtils;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

public class BreakControl extends Control {

    private class_2338 pos;
    /**
     * Ticks left before the break; -1 means not yet computed for the current block, and
     * lookAndBreak and cancel both set it back to -1.
     */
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
        if (finished()) return;

        // The walkTo result is not checked, so the tool and countdown steps run on the same tick.
        CivilianUtils.walkTo(civilian, pos, 5);

        class_2680 state = world.method_8320(pos);

        // A non-empty fluid state also selects the water path of lookAndBreak and makes
        // calculateBlockBreakingSpeed return 0.
        if(!state.method_26227().method_15769())
            civilian.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8550));

        // When prepareTools returns false, this tick ends before any countdown, and the tool check
        // repeats on the next tick.
        if (!prepareTools(state)) return;

        // Computed once per block, so tool or effect changes during the countdown do not alter the
        // remaining ticks.
        if(bbd <= -1){
            bbd = calculateBlockBreakingSpeed(civilian.getItemInMainHand(), state, pos, civilian);
        }

        civilian.interactWithBlock(pos);

        // Post-decrement: with bbd = 3 the ticks see 3, 2, 1 and then 0, so the break happens on
        // the fourth counting tick; with bbd = 0 it happens at once.
        if (bbd-- > 0) return;
        lookAndBreak(!state.method_26227().method_15769());

    }

    /**
     * For fluids the hand gets a class_1802.field_8550 stack. When method_29291 is true and the
     * best tool type is not held, the result of setOneOfThoseInHand is returned, with a "No …s
     * available" message. In the other branch a wrong tool is swapped with no message, and true is
     * returned whatever that call gives.
     */
    private boolean prepareTools(class_2680 state) {
        if (WorldUtils.isFluid(state)) {
            civilian.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8550));
        } else if (state.method_29291()) {
            ToolType toolType = ToolType.getBestToolTypeForBlock(state);
            if (ToolType.getItemToolType(civilian.getItemInMainHand().method_7909()) != toolType)
                return civilian.setOneOfThoseInHand(class_1268.field_5808, toolType.getInGameItemsOfType(), "No " + toolType.name().toLowerCase() + "s available", true, true);
        } else {
            ToolType toolType = ToolType.getBestToolTypeForBlock(state);
            if (ToolType.getItemToolType(civilian.getItemInMainHand().method_7909()) != toolType) {
                civilian.setOneOfThoseInHand(class_1268.field_5808, toolType.getInGameItemsOfType(), null, true, false);
                return true;
            }
        }
        return true;
    }

    private void lookAndBreak(boolean water){
        civilian.interactWithBlock(pos);
        // A block matching class_2246.field_9980 is unregistered from the settlement's crafting
        // manager before it leaves the world.
        if (world.method_8320(pos).method_27852(class_2246.field_9980))
            civilian.getSettlement().getCraftingManager().removeCraftingTable(pos);
        // Drops are read before the removal, while the original state is still at pos.
        List<class_1799> drop = WorldUtils.getDrops(world.method_8320(pos), (class_3218) world, pos, civilian.getItemInMainHand());
        // The water path clears the position with method_8650 and adds no drops; otherwise
        // method_8651 breaks the block with the civilian as breaker and the drops go to the
        // inventory.
        if (water) world.method_8650(pos, false);
        else {
            world.method_8651(pos, false, civilian);
            civilian.getInventory().addItems(drop);
        }
        civilian.removeItemFromMainHand(true);
        pos = null;
        bbd = -1;
    }

    /**
     * Returns ticks to break. The multiplier starts at 1, becomes the item's method_7924 speed for
     * a matching tool type, and gains L*L+1 for enchantment level L (L = 2 adds 5). Effects then
     * scale it, and the result is ceil(30*hardness/multiplier), so multiplier 1 at hardness 2
     * gives 60 and multiplier 4 gives 15; hardness 0 yields 0.
     */
    public static int calculateBlockBreakingSpeed(class_1799 item, class_2680 state, class_2338 pos, Civilian civilian){
        if (!state.method_26227().method_15769())  return 0;
        float speedMultiplier = 1f;
        if (ToolType.matches(ToolType.getBestToolTypeForBlock(state), item)) speedMultiplier = item.method_7924(state);
        if (class_1890.method_8225(class_1893.field_9131, item) > 0)
            speedMultiplier += (class_1890.method_8225(class_1893.field_9131, item) * class_1890.method_8225(class_1893.field_9131, item) + 1);
        // Amplifier a scales the multiplier by 0.2(a + 1) + 1, so a = 0 gives 1.2.
        if (civilian.method_6059(class_1294.field_5917))
            speedMultiplier *= (0.2 * ((civilian.method_6112(class_1294.field_5917)).method_5578() + 1) + 1.0);
        // Amplifier 0 to 2 scale by 0.3, 0.09 and 0.0027, and any higher amplifier by 0.00081.
        if (civilian.method_6059(class_1294.field_5901)) speedMultiplier *= (switch (civilian.method_6112(class_1294.field_5901).method_5578()) {
            case 0 -> 0.3f;
            case 1 -> 0.09f;
            case 2 -> 0.0027f;
            default -> 0.00081f;
        });

        float hardness = state.method_26214(civilian.field_6002, pos);
        // Negative hardness returns Integer.MAX_VALUE, so the countdown practically never ends.
        if (hardness < 0)
            return Integer.MAX_VALUE;
        float damage = speedMultiplier / hardness;
        damage /= 30.0F;
        if (damage > 1.0F)
            return 0;
        return class_3532.method_15386(1.0F / damage);
    }

    /**
     * bbd is not reset here, so a countdown already in progress carries over to the new position.
     */
    public void breakBlock(class_2338 pos) {
        this.pos = pos;
    }

    public class_2338 getCurrentBreakingPos() {
        return this.pos;
    }

    public void cancel() {
        this.pos = null;
        this.bbd = -1;
    }

}

/*
 * Places one block state at a stored position for a civilian. place() sets the target, and each
 * tick() waits until walkTo succeeds and a short hand delay passes. It then places from the
 * inventory, hands an occupied spot to BreakControl, or sources a missing item through a CraftTask
 * or a one-time request to the player. lookAndPlace clears the target and restores the delay.
 */
package com.galtara.minesettlements.entities.controls;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.tasks.crafting.CraftTask;
import com.galtara.minesettlements.packet.SendRequestPacket;
import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingRecipe;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;
import com.galtara.minesettlements.utils.CivilianUtils;
import com.galtara.minesettlements.utils.WorldUtils;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class PlaceControl extends Control {

    class_2338 pos;
    class_2680 state;
    /**
     * Counted down by checkHandDelay and reset to 5 only after a placement; place() and cancel
     * leave it as it is.
     */
    int delay = 5;
    boolean requested;

    public PlaceControl(Civilian civilian) {
        super(civilian);
    }

    @Override
    public boolean finished() {
        return pos == null;
    }

    @Override
    public void tick() {
        if (finished()) return;
        // walkTo is checked first, so the delay only counts down on ticks where walkTo returns
        // true.
        if (!CivilianUtils.walkTo(civilian, pos, 5) || !checkHandDelay()) return;
        class_1792 asItem = state.method_26204().method_8389();
        // With the item missing, this queues a CraftTask if a recipe is known and otherwise sends
        // a request to the player, once per placement. pos stays set.
        if (!civilian.getInventory().hasItem(asItem)) {
            CraftingRecipe craftableRecipe = civilian.getSettlement().getCraftingManager().getCraftableRecipe(asItem);
            // addTask is reached on every qualifying tick while the item is still missing and a
            // recipe exists.
            if (craftableRecipe != null)
                civilian.getTasksManager().addTask(new CraftTask(world, craftableRecipe));
            else if (!requested) {
                requested = true;
                Networking.send(ISettlementManager.getPlayerFromCivilian(civilian), new SendRequestPacket("Not enough Items", new class_1799(state.method_26204().method_8389())));
            }
        } else {
            // Cleared once the item is present, so a later shortage sends a fresh request.
            requested = false;
            class_2680 existing = world.method_8320(pos);
            // An occupied, non-replaceable spot goes to BreakControl at the same pos; pos stays
            // set, so a later tick places once the spot is clear.
            if (existing.method_26215() || WorldUtils.canBeReplaced(civilian.getItemInMainHand(), existing))
                lookAndPlace();
            else civilian.getBreakControl().breakBlock(pos);
        }
    }

    private void lookAndPlace() {
        civilian.setItemInMainHand(state.method_26204().method_8389(), true);
        civilian.interactWithBlock(pos);
        world.method_8501(pos, state);
        if (state.method_27852(class_2246.field_9980))
            civilian.getSettlement().getCraftingManager().addNewCraftingTable(pos);
        pos = null;
        state = null;
        delay = 5;
    }

    /**
     * Post-decrement: from 5 the calls return false while the value is 5 through 0, and true on
     * the seventh call; it keeps decreasing and stays true until lookAndPlace resets it.
     */
    private boolean checkHandDelay() {
        return delay-- < 0;
    }

    /**
     * requested is cleared for the new placement, but delay is kept.
     */
    public void place(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.state = state;
        this.requested = false;
    }

    public class_2338 getCurrentPlacingPos() {
        return this.pos;
    }

    public class_2680 getBuildingBlock() {
        return state;
    }

    /**
     * requested and delay are left unchanged.
     */
    public void cancel() {
        pos = null;
        state = null;
    }

}

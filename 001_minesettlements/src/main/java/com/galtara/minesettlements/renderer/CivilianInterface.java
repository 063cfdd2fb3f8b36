/*
 * Keeps the break and place targets of one civilian as seen by a viewing player. On the server,
 * serverTick re-reads the civilian by entity id, sends its targets and building block to the
 * viewer, mirrors them here, prepares slot 0 of the viewer's inventory for the pending action,
 * clears finished actions and lets the civilian's task advance only when nothing is pending. On
 * the client, update stores the received values and clientTick outlines the pending break or place
 * position.
 */
package com.galtara.minesettlements.renderer;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.tasks.ITask;
import com.galtara.minesettlements.entities.controls.BreakControl;
import com.galtara.minesettlements.entities.controls.PlaceControl;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.packet.UpdateFakeCivilian;
import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.utils.ToolType;
import com.galtara.minesettlements.utils.Utils;
import com.galtara.minesettlements.utils.WorldUtils;
import com.google.common.collect.ImmutableSet;

import net.minecraft.class_1661;
import net.minecraft.class_1755;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class CivilianInterface {
    private class_2338 currentBreakingPos;
    private class_2338 currentPlacingPos;
    private class_2680 buildingBlock;
    private ITask task;
    private final class_1937 level;
    private final int id;

    public CivilianInterface(Civilian civilian) {
        this.task = civilian.getTask();
        this.level = civilian.field_6002;
        this.id = civilian.method_5628();
    }

    public void serverTick(class_3222 viewer) {
        // The entity with this id must exist in the viewer's level and be a Civilian, else the
        // cast or the calls below fail.
        Civilian civilian = (Civilian) viewer.field_6002.method_8469(id);

        this.task = civilian.getTask();

        PlaceControl placeControl = civilian.getPlaceControl();
        BreakControl breakControl = civilian.getBreakControl();
        Networking.send(viewer, new UpdateFakeCivilian(breakControl.getCurrentBreakingPos(), placeControl.getCurrentPlacingPos(), placeControl.getBuildingBlock()));
        this.currentBreakingPos = breakControl.getCurrentBreakingPos();
        this.currentPlacingPos = placeControl.getCurrentPlacingPos();
        this.buildingBlock = placeControl.getBuildingBlock();

        // Runs before slot 0 is filled below, so whatever this tick puts in slot 0 is only checked
        // on the next tick.
        inventoryChecks(viewer);

        class_1661 inventory = viewer.method_31548();
        inventory.field_7545 = 0; //prevent switching between hotbar slots

        if (currentBreakingPos != null) {
            class_2680 state = viewer.field_6002.method_8320(currentBreakingPos);

            // blocks holding a fluid get a bucket in the first slot
            if (!state.method_26227().method_15769() && !inventory.method_5438(0).method_31574(class_1802.field_8550))
                inventory.method_5447(0, new class_1799(class_1802.field_8550));

            // Only when method_29291 holds, and slot 0's tool type differs from the best one for
            // the block, does slot 0 get a random item of that best type.
            if (state.method_29291()) {
                ToolType bestToolType = ToolType.getBestToolTypeForBlock(state);
                ToolType toolType = ToolType.getItemToolType(inventory.method_5438(0).method_7909());
                if (toolType != bestToolType) {
                    inventory.method_5447(0, new class_1799(Utils.getRandomItemFromReg(bestToolType.getInGameItemsOfType())));
                }
            }
            viewer.method_5702(class_2183.class_2184.field_9851, Utils.fromBlockPos(currentBreakingPos));
        }

        // Placing is handled only while nothing is being broken and the target does not already
        // hold the building block. An empty or replaceable target gets the block's item in slot 0;
        // anything else is broken first and the tick ends early, skipping the cleanup and the task
        // below.
        if (currentBreakingPos == null && currentPlacingPos != null && buildingBlock != null && !level.method_8320(currentPlacingPos).method_27852(buildingBlock.method_26204())) {
            class_2680 state = level.method_8320(currentPlacingPos);
            if (state.method_26215() || WorldUtils.canBeReplaced(civilian.getItemInHand(), state)) {
                inventory.method_5447(0, new class_1799(buildingBlock.method_26204().method_8389()));
            } else {
                civilian.getBreakControl().breakBlock(currentPlacingPos);
                return;
            }
        }
        // A break target that has become empty is finished: the control is cancelled and the
        // mirror cleared, though the packet sent above still carried the old position.
        if (currentBreakingPos != null && level.method_8320(currentBreakingPos).method_26215()) {
            breakControl.cancel();
            currentBreakingPos = null;
        }
        if (currentPlacingPos != null && level.method_8320(currentPlacingPos).method_27852(buildingBlock.method_26204())) {
            placeControl.cancel();
            currentPlacingPos = null;
        }

        // The task advances only when neither a break nor a place is pending, so each action must
        // finish before the next task step.
        if (currentPlacingPos == null && currentBreakingPos == null && task != null)
            task.tick(civilian);
    }

    public void clientTick(MinesettlementsLevelRenderer gameRenderer, class_4587 poseStack, class_4588 vertex, class_4184 camera) {
        class_310.method_1551().field_1724.method_31548().field_7545 = 0;

        // Breaking wins over placing: only one outline is drawn per call, red at the break target,
        // else green around a fake voxel shape at the place target.
        if (currentBreakingPos != null) {
            gameRenderer.renderOutline(poseStack, vertex, currentBreakingPos, level.method_8320(currentBreakingPos), camera, RenderColor.RED);
        } else if (currentPlacingPos != null && buildingBlock != null) {
            gameRenderer.renderOutlineWithFakeVoxel(poseStack, vertex, currentPlacingPos, class_259.method_1077(), camera, RenderColor.GREEN);
        }
    }

    /**
     * A position equal to class_2338.field_10980, or a block equal to the default state of
     * class_2246.field_10124, is stored as null; update(field_10980, p, s) clears the break target
     * but keeps p and s. No argument may be null.
     */
    public void update(class_2338 currentBreakingPos, class_2338 currentPlacingPos, class_2680 buildingBlock) {
        this.currentBreakingPos = currentBreakingPos.equals(class_2338.field_10980) ? null : currentBreakingPos;
        this.currentPlacingPos = currentPlacingPos.equals(class_2338.field_10980) ? null : currentPlacingPos;
        this.buildingBlock = buildingBlock.equals(class_2246.field_10124.method_9564()) ? null : buildingBlock;
    }

    private void inventoryChecks(class_3222 player) {
        class_1661 inventory = player.method_31548();

        // If either listed item is anywhere in the inventory, every stack whose item is a
        // class_1755 is emptied, in every slot.
        if (inventory.method_18862(ImmutableSet.of(class_1802.field_8705, class_1802.field_8187))) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (stack.method_7909() instanceof class_1755) {
                    inventory.method_5447(i, class_1799.field_8037);
                }
            }
        }
    }

    public class_2338 getCurrentBreakingPos() {
        return currentBreakingPos;
    }

    public class_2338 getCurrentPlacingPos() {
        return currentPlacingPos;
    }

    public class_2680 getBuildingBlock() {
        return buildingBlock;
    }

    public Civilian getClientCivilian() {
        return (Civilian) level.method_8469(id);
    }
}

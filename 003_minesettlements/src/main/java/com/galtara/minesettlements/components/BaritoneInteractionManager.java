/*
 * Lets a Civilian serve as Baritone's IInteractionManager, so the pathing code can break and place
 * blocks through it. startBreaking sets a tick countdown from BreakControl, and breakTick lowers
 * it on each call, calling civilian.field_6002.method_8651 on blockPos once the count runs out.
 * place edits the world directly for bucket items and sends every other item through its own
 * method_7981. rightClick and the NBT hooks keep no state and do nothing beyond returning.
 */
package com.galtara.minesettlements.components;

import baritone.api.BaritoneAPI;
import baritone.api.IInteractionManager;
import baritone.api.utils.IEntityContext;
import baritone.api.utils.RayTraceUtils;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.controls.BreakControl;
import com.galtara.minesettlements.interfaces.BucketItem;
import com.galtara.minesettlements.utils.CivilianBlockPlacementContext;
import com.galtara.minesettlements.utils.WorldUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1755;
import net.minecraft.class_1799;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class BaritoneInteractionManager implements IInteractionManager {
    private final Civilian civilian;
    /**
     * Ticks left before breakTick acts; startBreaking sets it and each breakTick call lowers it by
     * one.
     */
    private int breakProgress;

    public BaritoneInteractionManager(Civilian civilian) {
        this.civilian = civilian;
    }

    public boolean breakTick(class_2338 blockPos, class_2350 direction) {
        // The check uses the value before the decrement. Starting at 3, calls seeing 3, 2 and 1
        // skip, and the fourth call (seeing 0) reaches method_8651. Every later call reaches it
        // too, since the counter only goes further negative. The method returns true in every
        // case.
        if(breakProgress-- <= 0) {
            civilian.field_6002.method_8651(blockPos, false, civilian);
        }

        return true;
    }

    public void cancelBlockBreaking() {
        // Leaves the counter at -1, which is already at or below breakTick's threshold.
        breakProgress = -1;
    }

    public void startBreaking(class_2338 blockPos, class_2350 direction) {
        // The countdown is worked out once, from the main-hand item and the block state read at
        // blockPos now. A later change of item or block does not alter it.
        breakProgress = BreakControl.calculateBlockBreakingSpeed(civilian.getItemInMainHand(), civilian.field_6002.method_8320(blockPos), blockPos, civilian);
    }

    public boolean place(class_3965 blockHitResult, class_1309 livingEntity, class_3218 serverWorld, class_1268 hand) {
        class_1799 inHand = livingEntity.method_5998(hand);

        // Bucket items skip the item's own use logic and change the world here, and the method
        // then returns true whatever happened.
        if(inHand.method_7909() instanceof class_1755 bucket) {
            IEntityContext ctx = BaritoneAPI.getProvider().getBaritone(civilian).getPlayerContext();
            // Casts a fresh ray from Baritone's view of the civilian, limited by its reach
            // distance and using mode class_3959.class_242.field_1345. Both bucket branches run
            // only when this ray hits a block.
            class_239 hitResult = RayTraceUtils.rayTraceTowards(ctx.entity(), ctx.entityRotations(), ctx.interactionManager().getBlockReachDistance(), class_3959.class_242.field_1345, false);
            if(hitResult instanceof class_3965 rayHit){
                if(((BucketItem)bucket).isWater()) {
                    class_2680 state = serverWorld.method_8320(blockHitResult.method_17777());
                    // When WorldUtils.canBeReplaced accepts the clicked block, the fluid goes into
                    // that position. Otherwise it goes into the position that method_10093 derives
                    // from it, using the hit's method_17780 value.
                    class_2338 pos = WorldUtils.canBeReplaced(state) ? blockHitResult.method_17777() : blockHitResult.method_17777().method_10093(blockHitResult.method_17780());

                    // Writes the state derived from class_3612.field_15910 at the chosen position.
                    // The bucket stack in hand is not changed.
                    serverWorld.method_8501(pos, class_3612.field_15910.method_15785().method_15759());
                }
                else if(((BucketItem)bucket).isEmpty()) {
                    // The empty-bucket branch reads the block at the new ray hit, not at
                    // blockHitResult, so the two positions can differ.
                    class_2680 state = serverWorld.method_8320(rayHit.method_17777());
                    if(state.method_26204() instanceof class_2263 fluidDrainable) {
                        // Only blocks whose type implements class_2263 are drained, and the stack
                        // in hand is left as it was.
                        fluidDrainable.method_9700(serverWorld, rayHit.method_17777(), state);
                    }
                }
            }

            return true;
        }

        // Every non-bucket item goes through method_7981 with a placement context built around the
        // civilian. The result's method_23666 becomes the return value.
        class_1269 result = inHand.method_7981(new CivilianBlockPlacementContext(serverWorld, hand, civilian, inHand, blockHitResult));
        return result.method_23666();
    }

    public boolean rightClick(class_1309 livingEntity, class_3218 serverWorld, class_1268 hand) {
        return true;
    }

    @Override
    public double getBlockReachDistance() {
        // A fixed reach of 5, the same whatever the civilian holds.
        return 5;
    }

    public void readFromNbt(class_2487 tag) {

    }

    public void writeToNbt(class_2487 tag) {

    }
}

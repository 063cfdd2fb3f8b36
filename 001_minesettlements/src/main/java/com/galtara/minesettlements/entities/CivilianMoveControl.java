/*
 * Replaces the parent movement tick for Civilian with a state machine on field_6374. In state
 * field_6376, the strafe and forward inputs are scaled by speed, checked against the navigation's
 * node evaluator and applied once. In state field_6378, the mob turns toward the stored target and
 * sets speed, switching to field_6379 when it has to climb. In state field_6379, it keeps speed
 * until it is on the ground or the block check passes. method_6239 always enters field_6378 after
 * storing a target.
 */
package com.galtara.minesettlements.entities;

import net.minecraft.class_1335;
import net.minecraft.class_1408;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_7;
import net.minecraft.class_8;

public class CivilianMoveControl extends class_1335 {

    public CivilianMoveControl(Civilian mob) {
        super(mob);
    }

    @Override
    public void method_6240() {
        if (this.field_6374 == class_1335.class_1336.field_6376) {
            // Speed is the speed factor field_6372 times attribute field_23719, so 1.0 * 0.6 gives
            // 0.6.
            float movementSpeed = (float) this.field_6371.method_26825(class_5134.field_23719);
            float speed = (float)this.field_6372 * movementSpeed;
            float strafe = this.field_6368;
            float forward = this.field_6373;
            // The input length is clamped to at least 1 before scaling. Strafe 0.5 with forward 0
            // keeps 1, giving strafe 0.3 at speed 0.6, while strafe 3 with forward 4 gives 5, so
            // both are scaled by 0.12.
            float sqrt = class_3532.method_15355(strafe * strafe + forward * forward);
            if (sqrt < 1.0F) {
               sqrt = 1.0F;
            }

            sqrt = speed / sqrt;
            strafe *= sqrt;
            forward *= sqrt;
            // Rotates the scaled input by yaw into a world offset; 0.017453292F is the same factor
            // as Math.PI / 180F used in Civilian.
            float sin = class_3532.method_15374(this.field_6371.method_36454() * 0.017453292F);
            float cos = class_3532.method_15362(this.field_6371.method_36454() * 0.017453292F);
            float strafe1 = strafe * cos - forward * sin;
            float forward1 = forward * cos + strafe * sin;
            class_1408 pathnavigation = this.field_6371.method_5942();
            class_8 nodeevaluator = pathnavigation.method_6342();
            // If the evaluator does not report that block as class_7.field_12, the inputs are reset to
            // strafe 1 and forward 0.
            if (nodeevaluator.method_17(this.field_6371.field_6002, class_3532.method_15357(this.field_6371.method_23317() + (double)strafe1), this.field_6371.method_31478(), class_3532.method_15357(this.field_6371.method_23321() + (double)forward1)) != class_7.field_12) {
                this.field_6368 = 1.0F;
                this.field_6373 = 0.0F;
            }

            // The offset strafe1/forward1 only feeds the evaluator check, and the stored
            // field_6368 and field_6373 are what get applied.
            this.field_6371.method_6125(speed);
            this.field_6371.method_5930(this.field_6368);
            this.field_6371.method_5938(this.field_6373);
            // Dropping to field_6377 makes each strafe request apply for one tick only.
            this.field_6374 = class_1335.class_1336.field_6377;
        } else if (this.field_6374 == class_1335.class_1336.field_6378) {
            this.field_6374 = class_1335.class_1336.field_6377;
            // Offset to the stored target; under the tiny distance threshold the mob only stops
            // its forward input and does not turn.
            double dx = this.field_6370 - this.field_6371.method_23317();
            double dz = this.field_6367 - this.field_6371.method_23321();
            double dy = this.field_6369 - this.field_6371.method_23318();
            double distanceSq = dx * dx + dy * dy + dz * dz;
            if (distanceSq < (double)2.5000003E-7F) {
               this.field_6371.method_5930(0.0F);
            } else {
               // Yaw toward the target is atan2(dz, dx) in degrees minus 90, so dx 0 and dz 1
               // gives 90 - 90 = 0.
               float targetYaw = (float)(class_3532.method_15349(dz, dx) * (double)(180F / (float)Math.PI)) - 90.0F;
               this.field_6371.method_36456(this.method_6238(this.field_6371.method_36454(), targetYaw, 90.0F));
               this.field_6371.method_6125((float)(this.field_6372 * this.field_6371.method_26825(class_5134.field_23719)));
               class_2338 blockpos = this.field_6371.method_24515();
               class_2680 blockstate = this.field_6371.field_6002.method_8320(blockpos);
               class_265 voxelshape = blockstate.method_26220(this.field_6371.field_6002, blockpos);
               // Jump when the target is higher than field_6013 and dx²+dz² is below max(1,
               // method_17681), e.g. width 0.6 gives a limit of 1.0. Also jump when the current
               // block's collision top is above the mob's Y and the block has none of the four
               // tags.
               if (dy > (double)this.field_6371.field_6013 && dx * dx + dz * dz < (double)Math.max(1.0F, this.field_6371.method_17681())
                       || !voxelshape.method_1110()
                       && this.field_6371.method_23318() < voxelshape.method_1105(class_2350.class_2351.field_11052) + (double)blockpos.method_10264()
                       && !blockstate.method_26164(class_3481.field_15495)
                       && !blockstate.method_26164(class_3481.field_16584)
                       && !blockstate.method_26164(class_3481.field_25147)
                       && !blockstate.method_26164(class_3481.field_22414)
               ) {
                  this.field_6371.method_5993().method_6233();
                  this.field_6374 = class_1335.class_1336.field_6379;
               }
            }

        } else if (this.field_6374 == class_1335.class_1336.field_6379) {
            // Speed is kept applied while in this state, and the state ends once method_24828 is
            // true or the method_15797 check on the block at the mob's position passes.
            this.field_6371.method_6125((float)(this.field_6372 * this.field_6371.method_26825(class_5134.field_23719)));
            if (this.field_6371.method_24828() || this.field_6371.field_6002.method_8320(new class_2338(this.field_6371.method_19538())).method_26207().method_15797()) {
                this.field_6374 = class_1335.class_1336.field_6377;
            }
        } else {
            // Any other state clears the forward input.
            this.field_6371.method_5930(0.0F);
        }
    }

    @Override
    public void method_6239(double x, double y, double z, double speed) {
        super.method_6239(x, y, z, speed);
        // Overrides the state the parent set, so every new target goes through the field_6378
        // branch.
        this.field_6374 = class_1335.class_1336.field_6378;
    }
}

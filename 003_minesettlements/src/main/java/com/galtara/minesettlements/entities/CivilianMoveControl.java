/*
 * Steers a Civilian through a state machine in field_6374: method_6239 calls super and then forces
 * field_6378, and each method_6240 call runs the branch for the current state. Both field_6376 and
 * field_6378 drop to field_6377 after one call, but field_6378 can instead hand off to field_6379.
 * field_6379 persists until method_24828 returns true or the material at the entity's block
 * position answers method_15797 with true. Any other state, field_6377 included, just calls
 * method_5930 with 0.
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

public class CivilianMoveControl extends class_1335{
    public CivilianMoveControl(Civilian entity) {
        super(entity);
    }

    public void method_6240() {
        if (this.field_6374 == class_1336.field_6376) {
            float speed = (float)this.field_6371.method_26825(class_5134.field_23719);
            // Step size is field_6372 times the field_23719 attribute, e.g. 1.0 × 0.6 = 0.6 with
            // the value from createAttributes.
            float stepSize = (float)this.field_6372 * speed;
            float forward = this.field_6368;
            float sideways = this.field_6373;
            // Inputs are rescaled to length stepSize, with length at least 1: forward 1 and
            // sideways 1 give length about 1.414, so each becomes about 0.424. These scaled values
            // only place the probe; method_5930 and method_5938 receive the fields.
            float length = class_3532.method_15355(forward * forward + sideways * sideways);
            if (length < 1.0F) {
                length = 1.0F;
            }

            length = stepSize / length;
            forward *= length;
            sideways *= length;
            float sin = class_3532.method_15374(this.field_6371.method_36454() * 0.017453292F);
            float cos = class_3532.method_15362(this.field_6371.method_36454() * 0.017453292F);
            float dx = forward * cos - sideways * sin;
            float dz = sideways * cos + forward * sin;
            class_1408 pathnavigation = this.field_6371.method_5942();
            class_8 nodeevaluator = pathnavigation.method_6342();
            // When the probed block does not evaluate to class_7.field_12, strafing is replaced with
            // forward 1, sideways 0.
            if (nodeevaluator.method_17(this.field_6371.field_6002, class_3532.method_15357(this.field_6371.method_23317() + dx), this.field_6371.method_31478(), class_3532.method_15357(this.field_6371.method_23321() + dz)) != class_7.field_12) {
                this.field_6368 = 1.0F;
                this.field_6373 = 0.0F;
            }

            this.field_6371.method_6125(stepSize);
            this.field_6371.method_5930(this.field_6368);
            this.field_6371.method_5938(this.field_6373);
            this.field_6374 = class_1336.field_6377;
        } else if (this.field_6374 == class_1336.field_6378) {
            this.field_6374 = class_1336.field_6377;
            double dx = this.field_6370 - this.field_6371.method_23317();
            double dz = this.field_6367 - this.field_6371.method_23321();
            double dy = this.field_6369 - this.field_6371.method_23318();
            double distanceSq = dx * dx + dy * dy + dz * dz;

            // 2.5e-7 is compared with a squared distance, so the entity stops when it is closer
            // than about 0.0005.
            if (distanceSq < 2.500000277905201E-7D) {
                this.field_6371.method_5930(0.0F);
                return;
            }

            float targetYaw = (float) (class_3532.method_15349(dz, dx) * 57.2957763671875D) - 90.0F;
            // Yaw moves toward targetYaw through method_6238 with a limit of 90.
            this.field_6371.method_36456(this.method_6238(this.field_6371.method_36454(), targetYaw, 90.0F));
            this.field_6371.method_6125((float) (this.field_6372 * this.field_6371.method_26825(class_5134.field_23719)));

            class_2338 blockpos = this.field_6371.method_24515();
            class_2680 blockstate = this.field_6371.field_6002.method_8320(blockpos);
            class_265 voxelshape = blockstate.method_26220(this.field_6371.field_6002, blockpos);

            // Calls method_5993().method_6233() and hands off to field_6379 in either of two
            // cases. The first is a target above by more than field_6013 within a horizontal
            // squared distance under max(1, method_17681). The second is a block at its own
            // position whose shape has method_1110 false, whose top (method_1105 on Y plus block
            // y) is above the entity's y, and which carries none of the four tags.
            if (dy > this.field_6371.field_6013 && dx * dx + dz * dz < Math.max(1.0F, this.field_6371.method_17681())
                    || !voxelshape.method_1110()
                    && this.field_6371.method_23318() < voxelshape.method_1105(class_2350.class_2351.field_11052) + (double) blockpos.method_10264()
                    && !blockstate.method_26164(class_3481.field_15495)
                    && !blockstate.method_26164(class_3481.field_16584)
                    && !blockstate.method_26164(class_3481.field_25147)
                    && !blockstate.method_26164(class_3481.field_22414)) {
                this.field_6371.method_5993().method_6233();
                this.field_6374 = class_1336.field_6379;
            }
        } else if (this.field_6374 == class_1336.field_6379) {
            this.field_6371.method_6125((float) (this.field_6372 * this.field_6371.method_26825(class_5134.field_23719)));
            if (this.field_6371.method_24828() ||
                    this.field_6371.field_6002.method_8320(new class_2338(field_6371.method_19538())).method_26207().method_15797()) {
                this.field_6374 = class_1336.field_6377;
            }
        } else {
            this.field_6371.method_5930(0.0F);
        }
    }

    @Override
    public void method_6239(double x, double y, double z, double speed) {
        super.method_6239(x, y, z, speed);

        this.field_6374 = class_1336.field_6378;
    }
}

/*
 * Turns a movement request into values applied to the civilian, using field_6374 as a four-way
 * state. method_6239 stores a target and sets field_6378, and the next method_6240 call faces that
 * target and sets the speed. That call may then move to field_6379, which keeps reapplying speed
 * until a ground or block test passes. The field_6376 branch applies field_6368 and field_6373
 * directly and drops back to field_6377 after one call.
 */
package com.galtara.minesettlements.entities.civilians.pathfinding;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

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
    public CivilianMoveControl(EntityCivilian mob) {
        super(mob);
    }

    @Override
    public void method_6240() {
        // Speed f1 is the field_23719 attribute times field_6372. The pair (field_6368,
        // field_6373) is scaled to length f1, and any length below 1 counts as 1: (3, 4) with f1 =
        // 0.5 becomes (0.3, 0.4).
        if (this.field_6374 == class_1335.class_1336.field_6376) {
            float f = (float)this.field_6371.method_26825(class_5134.field_23719);
            float f1 = (float)this.field_6372 * f;
            float f2 = this.field_6368;
            float f3 = this.field_6373;
            float f4 = class_3532.method_15355(f2 * f2 + f3 * f3);
            if (f4 < 1.0F) f4 = 1.0F;

            f4 = f1 / f4;
            f2 = f2 * f4;
            f3 = f3 * f4;
            // method_36454 gives degrees, and 0.017453292 turns them into radians so the scaled
            // pair can be rotated into world offsets f7 and f8.
            float f5 = class_3532.method_15374(this.field_6371.method_36454() * 0.017453292F);
            float f6 = class_3532.method_15362(this.field_6371.method_36454() * 0.017453292F);
            float f7 = f2 * f6 - f3 * f5;
            float f8 = f3 * f6 + f2 * f5;
            class_1408 pathnavigation = this.field_6371.method_5942();
            class_8 nodeevaluator = pathnavigation.method_6342();
            // The node evaluator is asked about the floored position the offset lands on, and
            // anything other than class_7.field_12 replaces the input with (1, 0). Only this probe
            // uses the scaled f2 and f3; the entity receives the unscaled field values.
            if (nodeevaluator.method_17(this.field_6371.field_6002,
                    class_3532.method_15357(this.field_6371.method_23317() + f7),
                    this.field_6371.method_31478(),
                    class_3532.method_15357(this.field_6371.method_23321() + f8)) != class_7.field_12) {
                this.field_6368 = 1.0F;
                this.field_6373 = 0.0F;

            }
            this.field_6371.method_6125(f1);
            this.field_6371.method_5930(this.field_6368);
            this.field_6371.method_5938(this.field_6373);
            this.field_6374 = class_1335.class_1336.field_6377;
        } else {
            if (this.field_6374 == class_1335.class_1336.field_6378) {
                // The state is reset first, so the early return below still leaves it at
                // field_6377.
                this.field_6374 = class_1335.class_1336.field_6377;
                double d0 = this.field_6370 - this.field_6371.method_23317();
                double d1 = this.field_6367 - this.field_6371.method_23321();
                double d2 = this.field_6369 - this.field_6371.method_23318();
                double d3 = d0 * d0 + d2 * d2 + d1 * d1;
                // d3 is the squared distance. Below 2.5000003E-7, a distance of about 0.0005, only
                // method_5930(0) is applied and yaw and speed stay as they were.
                if (d3 < (double)2.5000003E-7F) {
                    this.field_6371.method_5930(0.0F);
                    return;
                }

                // atan2(dz, dx) in degrees minus 90: a target straight along +x gives -90, and one
                // along +z gives 0. The new yaw is method_6238 of the current yaw, f9 and 90.
                float f9 = (float)(class_3532.method_15349(d1, d0) * (double)(180F / (float)Math.PI)) - 90.0F;
                this.field_6371.method_36456(this.method_6238(this.field_6371.method_36454(), f9, 90.0F));
                this.field_6371.method_6125((float)(this.field_6372 * this.field_6371.method_26825(class_5134.field_23719)));
                class_2338 blockpos = this.field_6371.method_24515();
                class_2680 blockstate = this.field_6371.field_6002.method_8320(blockpos);
                class_265 voxelshape = blockstate.method_26220(this.field_6371.field_6002, blockpos);

                // && binds tighter than ||, so there are two alternatives. Either the target is
                // above field_6013 while its horizontal squared distance is under max(1,
                // method_17681()), or the entity is below the top of a non-empty shape at its
                // method_24515 block that is in none of the four tags.
                if ((d2 > (double)this.field_6371.field_6013 && d0 * d0 + d1 * d1 < (double)Math.max(1.0F, this.field_6371.method_17681())) || !voxelshape.method_1110() && this.field_6371.method_23318() < voxelshape.method_1105(class_2350.class_2351.field_11052) + (double)blockpos.method_10264() && !blockstate.method_26164(class_3481.field_15495)
                    && !blockstate.method_26164(class_3481.field_16584) && !blockstate.method_26164(class_3481.field_25147) && !blockstate.method_26164(class_3481.field_22414)) {
                    this.field_6371.method_5993().method_6233();
                    this.field_6374 = class_1335.class_1336.field_6379;
                }
            } else if (this.field_6374 == class_1335.class_1336.field_6379) {
                // Speed is reapplied on each call until method_24828 is true or the state at the
                // entity's position passes method_26207().method_15797().
                this.field_6371.method_6125((float)(this.field_6372 * this.field_6371.method_26825(class_5134.field_23719)));
                if (this.field_6371.method_24828() || this.field_6371.field_6002.method_8320(new class_2338(this.field_6371.method_19538())).method_26207().method_15797()) {
                    this.field_6374 = class_1335.class_1336.field_6377;
                }
            } else {
                // Any other state, field_6377 included, sets method_5930 to 0.
                this.field_6371.method_5930(0.0F);
            }
        }
    }

    @Override
    public void method_6239(double x, double y, double z, double speed) {
        super.method_6239(x, y, z, speed);
        // Set after super so the next method_6240 call takes the target branch.
        this.field_6374 = class_1335.class_1336.field_6378;
    }
}

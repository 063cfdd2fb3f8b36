/*
 * Poses a humanoid model for a civilian. When the rendered civilian equals the client's camera
 * civilian, method_17087 builds the whole pose itself, reading held items, velocity, main arm and
 * swing state from the local player rather than the civilian, while limb swing, age, yaw and pitch
 * still come from the render call. The steps run in a fixed order: field_3398, walking swing, arm
 * poses, attack swing, offsets, idle arm motion, the field_3396 stroke, then field_3394. Any other
 * civilian gets the parent's standard animation.
 */
package com.galtara.minesettlements.renderer;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;

import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4896;
import net.minecraft.class_572;
import net.minecraft.class_630;

public class CivilianModel<T extends Civilian> extends class_572<T> {
    public CivilianModel(class_630 modelPart) {
        super(modelPart);
    }

    @Override
    public void method_17087(T civilian, float limbSwing, float limbSwingAmount, float timeAlive, float rotationYaw, float headPitch) {
        //if monitoring civilian, add a custom animation
        if (((MinesettlementsClient) class_310.method_1551()).getCameraCivilian() != null && ((MinesettlementsClient) class_310.method_1551()).getCameraCivilian().equals(civilian)) {
            // Every state query below goes to this local player entity, not to the civilian being
            // drawn.
            class_1309 entity = class_310.method_1551().field_1724;

            // flag is set once method_6003 exceeds 4; it fixes field_3398 and can only shrink the
            // limb swing. flag1 matters only while field_3396 is above zero.
            boolean flag = entity.method_6003() > 4;
            boolean flag1 = entity.method_20232();

            // Degrees become radians, so a rotationYaw of 90 gives about 1.5708.
            field_3398.field_3675 = rotationYaw * ((float) Math.PI / 180F);

            // With flag set, field_3398.field_3654 is fixed at -PI/4 (about -0.785); otherwise a
            // positive field_3396 blends it through method_2804 toward -PI/4 or the head pitch,
            // and a zero field_3396 takes the head pitch directly.
            if (flag) {
                field_3398.field_3654 = (-(float) Math.PI / 4F);
            } else if (field_3396 > 0.0F) {
                if (flag1) {
                    field_3398.field_3654 = method_2804(field_3396, field_3398.field_3654, (-(float) Math.PI / 4F));
                } else {
                    field_3398.field_3654 = method_2804(field_3396, field_3398.field_3654, headPitch * ((float) Math.PI / 180F));
                }
            } else {
                field_3398.field_3654 = headPitch * ((float) Math.PI / 180F);
            }

            field_3391.field_3675 = 0.0F;
            field_3401.field_3655 = 0.0F;
            field_3401.field_3657 = -5.0F;
            field_27433.field_3655 = 0.0F;
            field_27433.field_3657 = 5.0F;
            // f divides every limb swing amplitude: under flag it is method_1027 of the velocity
            // over 0.2, cubed, then floored at 1. A value of 0.4 gives 2 and then 8, shrinking the
            // swing eightfold; 0.1 gives 0.125, raised back to 1.
            float f = 1.0F;
            if (flag) {
                f = (float) entity.method_18798().method_1027();
                f /= 0.2F;
                f *= f * f;
            }

            if (f < 1.0F) {
                f = 1.0F;
            }

            // Arms and legs swing as cosines of limbSwing * 0.6662, each pair half a cycle apart;
            // with limbSwing 0, limbSwingAmount 1 and f 1, field_3401 gets -1, field_27433 1,
            // field_3392 1.4 and field_3397 -1.4.
            field_3401.field_3654 = class_3532.method_15362(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F / f;
            field_27433.field_3654 = class_3532.method_15362(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F / f;
            field_3401.field_3674 = 0.0F;
            field_27433.field_3674 = 0.0F;
            field_3392.field_3654 = class_3532.method_15362(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / f;
            field_3397.field_3654 = class_3532.method_15362(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount / f;
            field_3392.field_3675 = 0.0F;
            field_3397.field_3675 = 0.0F;
            field_3392.field_3674 = 0.0F;
            field_3397.field_3674 = 0.0F;
            // field_3449 adds a fixed lift to both arms and replaces the leg angles with constants
            // mirrored in sign between field_3392 and field_3397.
            if (field_3449) {
                field_3401.field_3654 += (-(float) Math.PI / 5F);
                field_27433.field_3654 += (-(float) Math.PI / 5F);
                field_3392.field_3654 = -1.4137167F;
                field_3392.field_3675 = ((float) Math.PI / 10F);
                field_3392.field_3674 = 0.07853982F;
                field_3397.field_3654 = -1.4137167F;
                field_3397.field_3675 = (-(float) Math.PI / 10F);
                field_3397.field_3674 = -0.07853982F;
            }

            field_3401.field_3675 = 0.0F;
            field_27433.field_3675 = 0.0F;
            boolean flag2 = entity.method_6068() == class_1306.field_6183;
            // While an item is in use only one arm is posed: poseRightArm when whether the active
            // hand is class_1268.field_5808 agrees with flag2, otherwise poseLeftArm.
            if (entity.method_6115()) {
                boolean flag3 = entity.method_6058() == class_1268.field_5808;
                if (flag3 == flag2) {
                    this.poseRightArm(entity);
                } else {
                    this.poseLeftArm(entity);
                }
            } else {
                // Otherwise both arms are posed, and since either method writes both arms in its
                // field_3403 case, the later call wins: poseRightArm runs last when flag2 differs
                // from flag4, poseLeftArm otherwise.
                boolean flag4 = flag2 ? field_3399.method_30156() : field_3395.method_30156();
                if (flag2 != flag4) {
                    this.poseLeftArm(entity);
                    this.poseRightArm(entity);
                } else {
                    this.poseRightArm(entity);
                    this.poseLeftArm(entity);
                }
            }

            // Runs after the arm poses so the swing offsets are added on top of them.
            setupAttackAnimationn(entity, timeAlive);

            // Both branches assign the same offsets, so nothing from a field_3400 frame carries
            // into the next; only the field_3400 branch also raises both arms' field_3654 by 0.4.
            if (field_3400) {
                field_3391.field_3654 = 0.5F;
                field_3401.field_3654 += 0.4F;
                field_27433.field_3654 += 0.4F;
                field_3392.field_3655 = 4.0F;
                field_3397.field_3655 = 4.0F;
                field_3392.field_3656 = 12.2F;
                field_3397.field_3656 = 12.2F;
                field_3398.field_3656 = 4.2F;
                field_3391.field_3656 = 3.2F;
                field_27433.field_3656 = 5.2F;
                field_3401.field_3656 = 5.2F;
            } else {
                field_3391.field_3654 = 0.0F;
                field_3392.field_3655 = 0.1F;
                field_3397.field_3655 = 0.1F;
                field_3392.field_3656 = 12.0F;
                field_3397.field_3656 = 12.0F;
                field_3398.field_3656 = 0.0F;
                field_3391.field_3656 = 0.0F;
                field_27433.field_3656 = 2.0F;
                field_3401.field_3656 = 2.0F;
            }

            // Each arm gets method_29350 unless its pose is field_27434; the third argument, 1 or
            // -1, mirrors the effect between sides.
            if (field_3395 != class_572.class_573.field_27434) {
                class_4896.method_29350(field_3401, timeAlive, 1.0F);
            }

            if (field_3399 != class_572.class_573.field_27434) {
                class_4896.method_29350(field_27433, timeAlive, -1.0F);
            }

            // limbSwing is folded into a 26-unit cycle with phases [0,14), [14,22) and [22,26);
            // limbSwing 30 gives f5 = 4, in the first. While field_3447 is positive the attacking
            // arm gets weight 0, so the blends leave its swing pose alone, and the arm blends are
            // skipped while method_6115 holds.
            if (field_3396 > 0.0F) {
                float f5 = limbSwing % 26.0F;
                class_1306 humanoidarm = getAttackArm(entity);
                float f1 = humanoidarm == class_1306.field_6183 && field_3447 > 0.0F ? 0.0F : field_3396;
                float f2 = humanoidarm == class_1306.field_6182 && field_3447 > 0.0F ? 0.0F : field_3396;
                if (!entity.method_6115()) {
                    if (f5 < 14.0F) {
                        field_27433.field_3654 = method_2804(f2, field_27433.field_3654, 0.0F);
                        field_3401.field_3654 = class_3532.method_16439(f1, field_3401.field_3654, 0.0F);
                        field_27433.field_3675 = method_2804(f2, field_27433.field_3675, (float) Math.PI);
                        field_3401.field_3675 = class_3532.method_16439(f1, field_3401.field_3675, (float) Math.PI);
                        // The ratio quadraticArmUpdate(f5) / quadraticArmUpdate(14) runs from 0 at
                        // f5 = 0 to 1 at f5 = 14; at f5 = 7 it is -406 / -714, about 0.57.
                        field_27433.field_3674 = method_2804(f2, field_27433.field_3674, (float) Math.PI + 1.8707964F * this.quadraticArmUpdate(f5) / this.quadraticArmUpdate(14.0F));
                        field_3401.field_3674 = class_3532.method_16439(f1, field_3401.field_3674, (float) Math.PI - 1.8707964F * this.quadraticArmUpdate(f5) / this.quadraticArmUpdate(14.0F));
                    } else if (f5 >= 14.0F && f5 < 22.0F) {
                        // f6 runs from 0 to 1 across this phase, e.g. 0.5 at f5 = 18.
                        float f6 = (f5 - 14.0F) / 8.0F;
                        field_27433.field_3654 = method_2804(f2, field_27433.field_3654, ((float) Math.PI / 2F) * f6);
                        field_3401.field_3654 = class_3532.method_16439(f1, field_3401.field_3654, ((float) Math.PI / 2F) * f6);
                        field_27433.field_3675 = method_2804(f2, field_27433.field_3675, (float) Math.PI);
                        field_3401.field_3675 = class_3532.method_16439(f1, field_3401.field_3675, (float) Math.PI);
                        // These endpoints join the phases: at f6 = 0, 5.012389 equals PI +
                        // 1.8707964 and 1.2707963 equals PI - 1.8707964, the values at the end of
                        // the first phase, and at f6 = 1 both reach PI, where the third phase
                        // starts.
                        field_27433.field_3674 = method_2804(f2, field_27433.field_3674, 5.012389F - 1.8707964F * f6);
                        field_3401.field_3674 = class_3532.method_16439(f1, field_3401.field_3674, 1.2707963F + 1.8707964F * f6);
                    } else if (f5 >= 22.0F && f5 < 26.0F) {
                        float f3 = (f5 - 22.0F) / 4.0F;
                        // field_3654 falls from PI/2 back to 0 as f3 goes from 0 to 1, closing the
                        // loop with the first phase's target of 0.
                        field_27433.field_3654 = method_2804(f2, field_27433.field_3654, ((float) Math.PI / 2F) - ((float) Math.PI / 2F) * f3);
                        field_3401.field_3654 = class_3532.method_16439(f1, field_3401.field_3654, ((float) Math.PI / 2F) - ((float) Math.PI / 2F) * f3);
                        field_27433.field_3675 = method_2804(f2, field_27433.field_3675, (float) Math.PI);
                        field_3401.field_3675 = class_3532.method_16439(f1, field_3401.field_3675, (float) Math.PI);
                        field_27433.field_3674 = method_2804(f2, field_27433.field_3674, (float) Math.PI);
                        field_3401.field_3674 = class_3532.method_16439(f1, field_3401.field_3674, (float) Math.PI);
                    }
                }

                float g = 0.3F;
                float h = 0.33333334F;
                // Both legs are pulled, with weight field_3396, toward 0.3 * cos(limbSwing / 3),
                // half a cycle apart.
                field_3397.field_3654 = class_3532.method_16439(field_3396, field_3397.field_3654, 0.3F * class_3532.method_15362(limbSwing * 0.33333334F + (float) Math.PI));
                field_3392.field_3654 = class_3532.method_16439(field_3396, field_3392.field_3654, 0.3F * class_3532.method_15362(limbSwing * 0.33333334F));
            }

            // Runs last so field_3394 is set from field_3398 only after every change to
            // field_3398.
            field_3394.method_17138(field_3398);
        } else //if not monitoring a civilian, do normal animation
            super.method_17087(civilian, limbSwing, limbSwingAmount, timeAlive, rotationYaw, headPitch);
    }

    /**
     * Adds the attack swing while field_3447 is positive. With p = field_3447,
     * field_3391.field_3675 is sin(sqrt(p) * 2PI) * 0.2, so p = 0.0625 gives 0.2 and p = 0.25
     * gives 0, negated for class_1306.field_6182; the arm offsets are then moved around a radius
     * of 5 by that angle.
     */
    protected void setupAttackAnimationn(class_1309 livingEntity, float age) {
        if (!(field_3447 <= 0.0F)) {
            class_1306 humanoidArm = getAttackArm(livingEntity);
            class_630 arm = this.method_2808(humanoidArm);
            float f = field_3447;
            field_3391.field_3675 = class_3532.method_15374(class_3532.method_15355(f) * ((float) Math.PI * 2F)) * 0.2F;
            if (humanoidArm == class_1306.field_6182) {
                field_3391.field_3675 *= -1.0F;
            }

            field_3401.field_3655 = class_3532.method_15374(field_3391.field_3675) * 5.0F;
            field_3401.field_3657 = -class_3532.method_15362(field_3391.field_3675) * 5.0F;
            field_27433.field_3655 = -class_3532.method_15374(field_3391.field_3675) * 5.0F;
            field_27433.field_3657 = class_3532.method_15362(field_3391.field_3675) * 5.0F;
            field_3401.field_3675 += field_3391.field_3675;
            field_27433.field_3675 += field_3391.field_3675;
            field_27433.field_3654 += field_3391.field_3675;
            // f becomes 1 - (1 - p)^4: p = 0.5 gives 0.9375, and f1 = sin(0.9375 * PI) is about
            // 0.195.
            f = 1.0F - field_3447;
            f *= f;
            f *= f;
            f = 1.0F - f;
            float f1 = class_3532.method_15374(f * (float) Math.PI);
            float f2 = class_3532.method_15374(field_3447 * (float) Math.PI) * -(field_3398.field_3654 - 0.7F) * 0.75F;
            arm.field_3654 -= f1 * 1.2F + f2;
            arm.field_3675 += field_3391.field_3675 * 2.0F;
            arm.field_3674 += class_3532.method_15374(field_3447 * (float) Math.PI) * -0.4F;
        }
    }

    /**
     * Zero at x = 0 and -714 at x = 14; only its ratio against x = 14 is used.
     */
    private float quadraticArmUpdate(float x) {
        return -65.0F * x + x * x;
    }

    /**
     * The main arm when field_6266 is class_1268.field_5808, else the opposite arm from
     * method_5928.
     */
    private class_1306 getAttackArm(class_1309 entity) {
        class_1306 humanoidarm = entity.method_6068();
        return entity.field_6266 == class_1268.field_5808 ? humanoidarm : humanoidarm.method_5928();
    }

    /**
     * Applies the pose named by field_3395 to field_3401; the field_3403, field_3405 and
     * field_3408 cases also move field_27433, and a pose with no case leaves the arm as it is.
     */
    private void poseRightArm(class_1309 entity) {
        switch(field_3395) {
            case field_3409:
                field_3401.field_3675 = 0.0F;
                break;
            case field_3410:
                field_3401.field_3654 = field_3401.field_3654 * 0.5F - ((float)Math.PI / 10F);
                field_3401.field_3675 = 0.0F;
                break;
            case field_3406:
                field_3401.field_3654 = field_3401.field_3654 * 0.5F - 0.9424779F;
                field_3401.field_3675 = (-(float)Math.PI / 6F);
                break;
            case field_3403:
                field_3401.field_3675 = -0.1F + field_3398.field_3675;
                field_27433.field_3675 = 0.1F + field_3398.field_3675 + 0.4F;
                field_3401.field_3654 = (-(float)Math.PI / 2F) + field_3398.field_3654;
                field_27433.field_3654 = (-(float)Math.PI / 2F) + field_3398.field_3654;
                break;
            case field_3407:
                field_3401.field_3654 = field_3401.field_3654 * 0.5F - ((float)Math.PI);
                field_3401.field_3675 = 0.0F;
                break;
            case field_3405:
                class_4896.method_25446(field_3401, field_27433, entity, true);
                break;
            case field_3408:
                class_4896.method_25447(field_3401, field_27433, field_3398, true);
                break;
            case field_27434:
                // The angle is clamped to [-2.4, 3.3], with a further 0.2617994 taken off while
                // method_18276 holds.
                field_3401.field_3654 = class_3532.method_15363(field_3398.field_3654 - 1.9198622F - (entity.method_18276() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                field_3401.field_3675 = field_3398.field_3675 - 0.2617994F;
        }

    }

    /**
     * Mirror of poseRightArm driven by field_3399: the signs of the side angles flip, and in the
     * field_3403 case the extra 0.4 moves to field_3401 as -0.4.
     */
    private void poseLeftArm(class_1309 entity) {
        switch(field_3399) {
            case field_3409:
                field_27433.field_3675 = 0.0F;
                break;
            case field_3410:
                field_27433.field_3654 = field_27433.field_3654 * 0.5F - ((float)Math.PI / 10F);
                field_27433.field_3675 = 0.0F;
                break;
            case field_3406:
                field_27433.field_3654 = field_27433.field_3654 * 0.5F - 0.9424779F;
                field_27433.field_3675 = ((float)Math.PI / 6F);
                break;
            case field_3403:
                field_3401.field_3675 = -0.1F + field_3398.field_3675 - 0.4F;
                field_27433.field_3675 = 0.1F + field_3398.field_3675;
                field_3401.field_3654 = (-(float)Math.PI / 2F) + field_3398.field_3654;
                field_27433.field_3654 = (-(float)Math.PI / 2F) + field_3398.field_3654;
                break;
            case field_3407:
                field_27433.field_3654 = field_27433.field_3654 * 0.5F - ((float)Math.PI);
                field_27433.field_3675 = 0.0F;
                break;
            case field_3405:
                class_4896.method_25446(field_3401, field_27433, entity, false);
                break;
            case field_3408:
                class_4896.method_25447(field_3401, field_27433, field_3398, false);
                break;
            case field_27434:
                field_27433.field_3654 = class_3532.method_15363(field_3398.field_3654 - 1.9198622F - (entity.method_18276() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                field_27433.field_3675 = field_3398.field_3675 + 0.2617994F;
        }

    }
}

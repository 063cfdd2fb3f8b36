/*
 * Renders Civilian entities with a class_591 model and the steve.png texture. Each method_4072
 * call first sets part visibility and arm poses from the civilian's held items through
 * setModelProperties and getArmPose. If the game mode reported by field_1761 equals
 * Minesettlements.CIVILIAN_MODE and the client's camera civilian is this entity, it poses and
 * draws the model itself from the local player entity's yaw, pitch, limb swing and layers, then
 * the name tag. Otherwise it hands off to the superclass. renderRightHand and renderLeftHand draw
 * one arm part in a neutral pose.
 */
package com.galtara.minesettlements.renderer;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;

import java.util.Iterator;

import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_270;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_3887;
import net.minecraft.class_4050;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_746;
import net.minecraft.class_909;

public class CivilianRenderer<T extends Civilian> extends class_909<T, class_572<T>> {
    public CivilianRenderer(class_5617.class_5618 context) {
        // renderHand and setModelProperties cast method_4038() back to class_591, so the model
        // built here must stay a class_591.
        super(context, new class_591(context.method_32167(class_5602.field_27577), true), 0.5f);
    }


    /**
     * Every civilian gets the same texture; the body and hands share it with getTextureLocation,
     * so both paths must change together.
     */
    @Override
    public class_2960 method_3982(T civilian) {
        return new class_2960("minecraft", "textures/entity/steve.png");
    }


    /**
     * Same texture as method_3982, but it takes any class_1309, which is what renderHand and
     * getRenderTypee have at hand.
     */
    public class_2960 getTextureLocation(class_1309 entity) {
        return new class_2960("minecraft", "textures/entity/steve.png");
    }

    public void renderRightHand(class_4587 poseStack, class_4597 multiBufferSource, int packedLight, Civilian civilian) {
        renderHand(poseStack, multiBufferSource, packedLight, civilian, this.field_4737.field_3401);
    }


    public void renderLeftHand(class_4587 poseStack, class_4597 multiBufferSource, int packedLight, Civilian civilian) {
        renderHand(poseStack, multiBufferSource, packedLight, civilian, this.field_4737.field_27433);
    }


    /**
     * Poses the model neutrally before drawing one part: method_17087 runs with all-zero motion
     * inputs and the part's field_3654 is zeroed. The resets of field_3447, field_3400 and
     * field_3396 must come after setModelProperties, which sets field_3400 from method_5715.
     */
    private void renderHand(class_4587 poseStack,
                            class_4597 multiBufferSource,
                            int packedLight,
                            Civilian civilian,
                            class_630 modelPart) {
        class_591 playerModel = (class_591) method_4038();
        setModelProperties(civilian);

        playerModel.field_3447 = 0;
        playerModel.field_3400 = false;
        playerModel.field_3396 = 0;
        playerModel.method_17087(civilian, 0, 0, 0, 0, 0);
        modelPart.field_3654 = 0.0F;
        modelPart.method_22698(poseStack, multiBufferSource.getBuffer(class_1921.method_23572(getTextureLocation(civilian))), packedLight, class_4608.field_21444);
    }

    private void setModelProperties(Civilian civilian) {
        class_591 playerModel = (class_591) method_4038();
        playerModel.method_2805(true);
        playerModel.field_3394.field_3665 = true;
        playerModel.field_3483.field_3665 = true;
        playerModel.field_3482.field_3665 = true;
        playerModel.field_3479.field_3665 = true;
        playerModel.field_3484.field_3665 = true;
        playerModel.field_3486.field_3665 = true;
        playerModel.field_3400 = civilian.method_5715();
        // field_5808 is passed for the first pose and field_5810 for the second; the first lands
        // on field_3395 or field_3399 depending on method_6068() below.
        class_572.class_573 armPose = getArmPose(civilian, class_1268.field_5808);
        class_572.class_573 armPose2 = getArmPose(civilian, class_1268.field_5810);

        // When the first hand's pose passes method_30156(), the second hand's own pose is dropped:
        // field_3409 if that hand is empty, field_3410 otherwise.
        if (armPose.method_30156()) {
            armPose2 = civilian.method_6079().method_7960() ? class_572.class_573.field_3409 : class_572.class_573.field_3410;
        }

        if (civilian.method_6068() == class_1306.field_6183) {
            playerModel.field_3395 = armPose;
            playerModel.field_3399 = armPose2;
        } else {
            playerModel.field_3395 = armPose2;
            playerModel.field_3399 = armPose;
        }
    }

    /**
     * An empty stack gives field_3409. While the civilian is using this hand (method_6058()
     * matches and method_6014() > 0), the stack's use animation picks the pose. Animations not
     * listed fall through to field_3410, as do stacks that are not in use and not a ready
     * class_1802.field_8399.
     */
    private static class_572.class_573 getArmPose(Civilian civilian, class_1268 interactionHand) {
        class_1799 itemStack = civilian.method_5998(interactionHand);
        if (itemStack.method_7960()) {
            return class_572.class_573.field_3409;
        } else {
            if (civilian.method_6058() == interactionHand && civilian.method_6014() > 0) {
                class_1839 useAnim = itemStack.method_7976();
                if (useAnim == class_1839.field_8949) {
                    return class_572.class_573.field_3406;
                }

                if (useAnim == class_1839.field_8953) {
                    return class_572.class_573.field_3403;
                }

                if (useAnim == class_1839.field_8951) {
                    return class_572.class_573.field_3407;
                }

                if (useAnim == class_1839.field_8947 && interactionHand == civilian.method_6058()) {
                    return class_572.class_573.field_3405;
                }

                if (useAnim == class_1839.field_27079) {
                    return class_572.class_573.field_27434;
                }
            } else if (!civilian.field_6252 && itemStack.method_31574(class_1802.field_8399) && class_1764.method_7781(itemStack)) {
                return class_572.class_573.field_3408;
            }

            return class_572.class_573.field_3410;
        }
    }

    @Override
    public void method_4072(T civilian, float entityYaw, float partialTicks, class_4587 poseStack, class_4597 multiBufferSource, int packedLight) {
        // The class_310 instance must implement MinesettlementsClient, or this cast throws.
        MinesettlementsClient client = (MinesettlementsClient) class_310.method_1551();
        // Runs before the branch, so both the custom path and the superclass see the same arm
        // poses.
        setModelProperties(civilian);
        // getCameraCivilian() is null-checked first, so getClientCivilian() is reached only when a
        // camera civilian exists.
        if(class_310.method_1551().field_1761.method_2920() == Minesettlements.CIVILIAN_MODE && client.getCameraCivilian() != null && client.getCameraCivilian().getClientCivilian().equals(civilian)) {
            // From here on, yaw, pitch, limbs, visibility and layers all come from this local
            // player entity; only method_17087 and the name tag text use the civilian.
            class_1309 livingEntity = class_310.method_1551().field_1724;
            // Popped before the name tag, so renderNameTag starts from the outer transform and
            // applies its own offset.
            poseStack.method_22903();
            this.field_4737.field_3447 = livingEntity.method_6055(partialTicks);
            this.field_4737.field_3449 = livingEntity.method_5765();
            this.field_4737.field_3448 = livingEntity.method_6109();
            float bodyYaw = class_3532.method_17821(partialTicks, livingEntity.field_6220, livingEntity.field_6283);
            float headYaw = class_3532.method_17821(partialTicks, livingEntity.field_6259, livingEntity.field_6241);
            // Head yaw relative to the body; both inputs are interpolated between previous and
            // current values with partialTicks.
            float netHeadYaw = headYaw - bodyYaw;
            // On a living vehicle, the body follows the vehicle and the head offset is clamped to
            // within 85 degrees of it. Example: headYaw 100 and vehicle yaw 0 give offset 100. It
            // is clamped to 85, so bodyYaw is 15. Since 85² > 2500, bodyYaw gains 17 and becomes
            // 32, and netHeadYaw ends at 68.
            if (livingEntity.method_5765() && livingEntity.method_5854() instanceof class_1309) {
                class_1309 vehicle = (class_1309) livingEntity.method_5854();
                bodyYaw = class_3532.method_17821(partialTicks, vehicle.field_6220, vehicle.field_6283);
                netHeadYaw = headYaw - bodyYaw;
                float relativeYaw = class_3532.method_15393(netHeadYaw);
                if (relativeYaw < -85.0F) {
                    relativeYaw = -85.0F;
                }
                if (relativeYaw >= 85.0F) {
                    relativeYaw = 85.0F;
                }
                bodyYaw = headYaw - relativeYaw;
                // 2500 is 50 squared, so the extra 20% turn applies only when the offset exceeds
                // 50 degrees either way.
                if (relativeYaw * relativeYaw > 2500.0F) {
                    bodyYaw += relativeYaw * 0.2F;
                }
                netHeadYaw = headYaw - bodyYaw;
            }

            float pitch = class_3532.method_16439(partialTicks, livingEntity.field_6004, livingEntity.method_36455());
            // Negated to match the 180-degree flip that setupRotationss applies for the same
            // method_38563 check.
            if (method_38563(livingEntity)) {
                pitch *= -1.0F;
                netHeadYaw *= -1.0F;
            }

            // In pose field_18078, the model is shifted against the direction's x and z components
            // by the field_18076 eye-height value minus 0.1.
            if (livingEntity.method_18376() == class_4050.field_18078) {
                class_2350 direction = livingEntity.method_18401();
                if (direction != null) {
                    float sleepOffset = livingEntity.method_18381(class_4050.field_18076) - 0.1F;
                    poseStack.method_22904(-direction.method_10148() * sleepOffset, 0.0, -direction.method_10165() * sleepOffset);
                }
            }

            float ageInTicks = livingEntity.field_6012 + partialTicks;
            setupRotationss(livingEntity, poseStack, ageInTicks, bodyYaw, partialTicks);
            poseStack.method_22905(-1.0F, -1.0F, 1.0F);
            poseStack.method_22904(0.0, -1.5010000467300415, 0.0);
            // Limbs stay still (both zero) while riding or when method_5805() is false.
            float limbSwingAmount = 0.0F;
            float limbSwing = 0.0F;
            if (!livingEntity.method_5765() && livingEntity.method_5805()) {
                limbSwingAmount = class_3532.method_16439(partialTicks, livingEntity.field_6211, livingEntity.field_6225);
                // Example: field_6249 = 10, field_6225 = 0.4 and partialTicks = 0.5 give 10 − 0.4
                // × 0.5 = 9.8.
                limbSwing = livingEntity.field_6249 - livingEntity.field_6225 * (1.0F - partialTicks);
                if (livingEntity.method_6109()) {
                    limbSwing *= 3.0F;
                }

                if (limbSwingAmount > 1.0F) {
                    limbSwingAmount = 1.0F;
                }
            }

            livingEntity.method_6024(bodyYaw);
            this.field_4737.method_17087(civilian, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, pitch);
            class_310 minecraft = class_310.method_1551();
            boolean visible = !livingEntity.method_5767();
            // Translucent only when the entity is invisible yet method_5756 does not hide it from
            // the local player; it is then drawn at alpha 0.15.
            boolean translucent = !visible && !livingEntity.method_5756(minecraft.field_1724);
            boolean appearsGlowing = minecraft.method_27022(livingEntity);
            class_1921 renderType = getRenderTypee(livingEntity, visible, translucent, appearsGlowing);
            // A null type (invisible, not translucent, not glowing) skips only the body; layers
            // and the name tag are still handled.
            if (renderType != null) {
                class_4588 vertexConsumer = multiBufferSource.getBuffer(renderType);
                int overlay = method_23622(livingEntity, 0.0F);
                this.field_4737.method_2828(poseStack, vertexConsumer, packedLight, overlay, 1.0F, 1.0F, 1.0F, translucent ? 0.15F : 1.0F);
            }

            if (!livingEntity.method_7325()) {
                // Each layer is cast to take class_1309, so layers receive the local player entity
                // rather than the civilian.
                Iterator layerIterator = this.field_4738.iterator();

                while (layerIterator.hasNext()) {
                    class_3887<class_1309, ?> renderLayer = (class_3887<class_1309, ?>) layerIterator.next();
                    renderLayer.method_4199(poseStack, multiBufferSource, packedLight, livingEntity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, pitch);
                }
            }

            poseStack.method_22909();
            // Visibility is judged on the civilian, but the tag is positioned from the local
            // player entity's height.
            if (shouldShowNamee(civilian)) {
                renderNameTag(livingEntity, civilian.method_5476(), poseStack, multiBufferSource, packedLight);
            }
        } else {
            super.method_4072(civilian, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
        }
    }

    /**
     * Skips tags when the squared distance exceeds 4096, which is 64 blocks. With method_21751()
     * false the text is drawn see-through, then redrawn in a second pass with no background. The
     * background alpha is the returned opacity × 255 in the top byte; 0.25 gives 63.
     */
    protected void renderNameTag(class_1309 entity, class_2561 component, class_4587 poseStack, class_4597 multiBufferSource, int packedLight) {

        double distanceSq = this.field_4676.method_23168(entity);
        if (!(distanceSq > 4096.0)) {
            boolean seeThrough = !entity.method_21751();
            float height = entity.method_17682() + 0.5F;
            int yOffset = "deadmau5".equals(component.getString()) ? -10 : 0;
            poseStack.method_22903();
            poseStack.method_22904(0.0, height, 0.0);
            poseStack.method_22907(this.field_4676.method_24197()); // Rotate to face the camera
            poseStack.method_22905(-0.025F, -0.025F, 0.025F); // Scale down the text
            class_1159 matrix4f = poseStack.method_23760().method_23761();
            float opacity = class_310.method_1551().field_1690.method_19343(0.25F);
            int backgroundColor = (int) (opacity * 255.0F) << 24;
            class_327 font = this.method_3932();
            // Integer division before the cast: a 41-pixel name gives −20, so odd widths sit half
            // a pixel off centre.
            float xOffset = (float) (-font.method_27525(component) / 2);
            font.method_30882(component, xOffset, (float) yOffset, 553648127, false, matrix4f, multiBufferSource, seeThrough, backgroundColor, packedLight);
            if (seeThrough) {
                font.method_30882(component, xOffset, (float) yOffset, -1, false, matrix4f, multiBufferSource, false, 0, packedLight);
            }

            poseStack.method_22909();
        }
    }

    /**
     * The range is 32 when method_21751() is true and 64 otherwise, compared squared (1024 or
     * 4096). A non-null team on another entity always decides inside the switch, with the default
     * returning true. Entities without a team, and the local player itself, fall through to the
     * final check.
     */
    protected boolean shouldShowNameee(class_1309 livingEntity) {
        double distanceSq = this.field_4676.method_23168(livingEntity);
        float maxDistance = livingEntity.method_21751() ? 32.0F : 64.0F;
        if (distanceSq >= (double) (maxDistance * maxDistance)) {
            return false;
        }
        class_310 minecraft = class_310.method_1551();
        class_746 localPlayer = minecraft.field_1724;
        boolean visibleToPlayer = !livingEntity.method_5756(localPlayer);
        if (livingEntity != localPlayer) {
            class_270 entityTeam = livingEntity.method_5781();
            class_270 playerTeam = localPlayer.method_5781();
            if (entityTeam != null) {
                class_270.class_272 visibility = entityTeam.method_1201();
                switch (visibility) {
                    case field_1442:
                        return visibleToPlayer;
                    case field_1443:
                        return false;
                    case field_1444:
                        // When the local player has no team, plain visibility decides; otherwise
                        // both must be on the same team (method_1206) and either method_1199() or
                        // visibility must hold.
                        return playerTeam == null ? visibleToPlayer : entityTeam.method_1206(playerTeam) && (entityTeam.method_1199() || visibleToPlayer);
                    case field_1446:
                        return playerTeam == null ? visibleToPlayer : !entityTeam.method_1206(playerTeam) && visibleToPlayer;
                    default:
                        return true;
                }
            }
        }

        return class_310.method_1498() && livingEntity != minecraft.method_1560() && visibleToPlayer && !livingEntity.method_5782();
    }

    protected boolean shouldShowNamee(class_1309 mob) {
        // && binds tighter than ||, so this is method_5733(), or method_16914() together with mob
        // being field_4676.field_4678.
        return shouldShowNameee(mob)
                && (mob.method_5733() || mob.method_16914() && mob == this.field_4676.field_4678);
    }

    /**
     * The translucent case is checked first; since translucent implies not visible, at most one
     * branch matches. A null result means draw nothing.
     */
    protected class_1921 getRenderTypee(class_1309 livingEntity, boolean visible, boolean translucent, boolean appearsGlowing) {
        class_2960 resourceLocation = this.getTextureLocation(livingEntity);
        if (translucent) {
            return class_1921.method_29379(resourceLocation);
        } else if (visible) {
            return this.field_4737.method_23500(resourceLocation);
        } else {
            return appearsGlowing ? class_1921.method_23287(resourceLocation) : null;
        }
    }

    protected void setupRotationss(class_1309 livingEntity, class_4587 poseStack, float ageInTicks, float bodyYaw, float partialTick) {
        if (livingEntity.method_32314()) {
            // While method_32314() is true, body yaw wobbles by a cosine of the age, at most π ×
            // 0.4 ≈ 1.26 degrees either way.
            bodyYaw += (float) (Math.cos((double) livingEntity.field_6012 * 3.25) * Math.PI * 0.4000000059604645);
        }

        class_4050 pose = livingEntity.method_18376();
        // In pose field_18078 this base turn is skipped; that pose gets its yaw from
        // sleepDirectionToRotation further down.
        if (pose != class_4050.field_18078) {
            poseStack.method_22907(class_1160.field_20705.method_23214(180.0F - bodyYaw));
        }

        if (livingEntity.field_6213 > 0) {
            // Example: field_6213 = 11 with partialTick 0 gives 10 / 20 × 1.6 = 0.8 before
            // method_15355. The result is capped at 1, so the tilt never passes 90 degrees.
            float hurtFactor = ((float) livingEntity.field_6213 + partialTick - 1.0F) / 20.0F * 1.6F;
            hurtFactor = class_3532.method_15355(hurtFactor);
            if (hurtFactor > 1.0F) {
                hurtFactor = 1.0F;
            }

            poseStack.method_22907(class_1160.field_20707.method_23214(hurtFactor * 90.0F));
        } else if (livingEntity.method_6123()) {
            poseStack.method_22907(class_1160.field_20703.method_23214(-90.0F - livingEntity.method_36455()));
            // Spins −75 degrees per tick of age, using the fractional tick for smoothness.
            poseStack.method_22907(class_1160.field_20705.method_23214((livingEntity.field_6012 + partialTick) * -75.0F));
        } else if (pose == class_4050.field_18078) {
            class_2350 direction = livingEntity.method_18401();
            // Falls back to bodyYaw when the entity reports no direction.
            float sleepYaw = direction != null ? sleepDirectionToRotation(direction) : bodyYaw;
            poseStack.method_22907(class_1160.field_20705.method_23214(sleepYaw));
            poseStack.method_22907(class_1160.field_20707.method_23214(90.0F));
            poseStack.method_22907(class_1160.field_20705.method_23214(270.0F));
        } else if (method_38563(livingEntity)) {
            // Lifts by the entity height plus 0.1 before the 180-degree flip, so the flipped model
            // stays over its original footprint.
            poseStack.method_22904(0.0, livingEntity.method_17682() + 0.1F, 0.0);
            poseStack.method_22907(class_1160.field_20707.method_23214(180.0F));
        }

    }

    /**
     * field_11035 maps to 90, field_11043 to 270 and field_11034 to 180; every other direction
     * gets 0.
     */
    private static float sleepDirectionToRotation(class_2350 direction) {
        float rotation;
        switch (direction) {
            case field_11035:
                rotation = 90.0F;
                break;
            case field_11043:
                rotation = 270.0F;
                break;
            case field_11034:
                rotation = 180.0F;
                break;
            default:
                rotation = 0.0F;
        }

        return rotation;
    }
}

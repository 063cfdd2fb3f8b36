/*
 * Renders Civilian entities with a player-style model and a fixed texture, posing the arms from
 * the items they hold. Before each full render, setModelProperties refreshes part visibility, the
 * sneaking flag and both arm poses, then control passes to the parent renderer. renderLeftHand and
 * renderRightHand reuse that setup to draw a single arm. Name labels are drawn only within 64
 * blocks, and setupRotationss stacks yaw, tilt, spin and sleeping rotations onto the matrix stack.
 */
package com.galtara.minesettlements.client.renderer.entity;

import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4050;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_909;

public class CivilianRenderer<T extends Civilian> extends class_909<T, class_572<T>> {

    public CivilianRenderer(class_5617.class_5618 context) {
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), true), 0.5F);
    }



    /**
     * Both overloads return the same texture; renderHand picks the class_1309 one through its
     * cast.
     */
    public class_2960 getTextureLocation(T entity) {
        return new class_2960("minecraft", "textures/entity/steve.png");
    }

    public class_2960 getTextureLocation(class_1309 entity) {
        return new class_2960("minecraft", "textures/entity/steve.png");
    }

    public void renderRightHand(class_4587 matrixStack, class_4597 multiBufferSource, int packedLight, Civilian civilian) {
        this.renderHand(matrixStack, multiBufferSource, packedLight, civilian, this.field_4737.field_3401);
    }

    public void renderLeftHand(class_4587 matrixStack, class_4597 multiBufferSource, int packedLight, Civilian civilian) {
        this.renderHand(matrixStack, multiBufferSource, packedLight, civilian, this.field_4737.field_27433);
    }

    /**
     * Draws one arm on its own: pose fields are reset and method_17087 is called with all-zero
     * inputs, so the arm is set up from zeros rather than from values left by the last full
     * render.
     */
    private void renderHand(class_4587 matrixStack, class_4597 multiBufferSource, int packedLight, Civilian civilian, class_630 modelPart) {
        class_591 playerModel = (class_591)this.method_4038();
        this.setModelProperties(civilian);
        playerModel.field_3447 = 0.0F;
        playerModel.field_3400 = false;
        playerModel.field_3396 = 0.0F;
        playerModel.method_17087(civilian, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        // Zeroing field_3654 on the chosen part after method_17087 overrides whatever that call
        // set for it.
        modelPart.field_3654 = 0.0F;
        modelPart.method_22698(matrixStack, multiBufferSource.getBuffer(class_1921.method_23572(this.getTextureLocation((class_1309) civilian))), packedLight, class_4608.field_21444);
    }

    /**
     * Both method_4072 and renderHand call this first, so the model reflects the civilian's
     * current hands and sneaking state.
     */
    private void setModelProperties(Civilian civilian) {
        class_591 playerModel = (class_591)this.method_4038();
        playerModel.method_2805(true);
        playerModel.field_3394.field_3665 = true;
        playerModel.field_3483.field_3665 = true;
        playerModel.field_3482.field_3665 = true;
        playerModel.field_3479.field_3665 = true;
        playerModel.field_3484.field_3665 = true;
        playerModel.field_3486.field_3665 = true;
        playerModel.field_3400 = civilian.method_5715();
        class_572.class_573 armPose = getArmPose(civilian, class_1268.field_5808);
        class_572.class_573 armPose2 = getArmPose(civilian, class_1268.field_5810);
        // When the main-hand pose's method_30156 is true, the off-hand pose is replaced:
        // field_3409 if the off-hand stack is empty, otherwise field_3410.
        if (armPose.method_30156()) {
            armPose2 = civilian.method_6079().method_7960() ? class_572.class_573.field_3409 : class_572.class_573.field_3410;
        }

        // Poses are stored by side, not by hand: if method_6068 is field_6183 the main-hand pose
        // goes to field_3395, otherwise the two are swapped.
        if (civilian.method_6068() == class_1306.field_6183) {
            playerModel.field_3395 = armPose;
            playerModel.field_3399 = armPose2;
        } else {
            playerModel.field_3395 = armPose2;
            playerModel.field_3399 = armPose;
        }
    }

    /**
     * Picks a pose for one hand: an empty stack gives field_3409, and a hand in use (it equals
     * method_6058 and method_6014 is positive) maps its use animation to a pose. Otherwise a
     * charged class_1802.field_8399 stack, while field_6252 is false, gives field_3408, and
     * anything else gives field_3410.
     */
    private static class_572.class_573 getArmPose(Civilian civilian, class_1268 interactionHand) {
        class_1799 itemStack = civilian.method_5998(interactionHand);
        if (itemStack.method_7960()) {
            return class_572.class_573.field_3409;
        } else if (civilian.method_6058() == interactionHand && civilian.method_6014() > 0) {
            class_1839 useAnim = itemStack.method_7976();
            if (useAnim == class_1839.field_8949) {
                return class_572.class_573.field_3406;
            } else if (useAnim == class_1839.field_8953) {
                return class_572.class_573.field_3403;
            } else if (useAnim == class_1839.field_8951) {
                return class_572.class_573.field_3407;
            } else if (useAnim == class_1839.field_8947 && interactionHand == civilian.method_6058()) {
                return class_572.class_573.field_3405;
            } else {
                // Any use animation not matched above gives field_27434 if it is field_27079, else
                // field_3410.
                return useAnim == class_1839.field_27079 ? class_572.class_573.field_27434 : class_572.class_573.field_3410;
            }
        }

        if(!civilian.field_6252 && itemStack.method_31574(class_1802.field_8399) && class_1764.method_7781(itemStack))
            return class_572.class_573.field_3408;

        return class_572.class_573.field_3410;
    }

    @Override
    public void method_4072(T civilian, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 multiBufferSource, int packedLight) {
        // Properties are set before the parent render, so the model draws with this frame's hands
        // and sneaking state.
        this.setModelProperties(civilian);
        super.method_4072(civilian, entityYaw, partialTicks, matrixStack, multiBufferSource, packedLight);
    }

    /**
     * Draws the name text above the entity; when renderSeeThrough holds it draws twice, first
     * see-through with a translucent background, then a plain pass.
     */
    protected void renderLabelIfPresent(class_1309 entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        double distanceSq = this.field_4676.method_23168(entity);

        // The limit is squared: 4096 is 64 squared, so labels beyond 64 blocks are skipped.
        if (distanceSq > 4096.0D) return;

        boolean renderSeeThrough = !entity.method_21751();
        // The label sits 0.5 above the height reported by method_17682.
        float nameTagHeight = entity.method_17682() + 0.5F;
        // One specific name string shifts the text by -10; the value is passed as the second
        // coordinate of the draw call.
        int xOffset = "deadmau5".equals(text.getString()) ? -10 : 0;

        matrices.method_22903();
        matrices.method_22904(0.0D, (double)nameTagHeight, 0.0D);
        matrices.method_22907(this.field_4676.method_24197());
        // 0.025 turns font units into world units, and the negative X and Y factors flip the
        // glyphs.
        matrices.method_22905(-0.025F, -0.025F, 0.025F);

        class_1159 matrix = matrices.method_23760().method_23761();
        float backgroundOpacity = class_310.method_1551().field_1690.method_19343(0.25F);
        // Opacity becomes the alpha byte: the default 0.25 gives (int)63.75 = 63, shifted left 24
        // bits to 0x3F000000.
        int backgroundColor = (int)(backgroundOpacity * 255.0F) << 24;

        class_327 textRenderer = this.method_3932();
        // Width is halved in integer arithmetic before the cast, which centres the text and rounds
        // toward zero for odd widths.
        float textX = (float)(-textRenderer.method_27525(text) / 2);

        textRenderer.method_30882(
                text,
                textX,
                (float)xOffset,
                553648127,
                false,
                matrix,
                vertexConsumers,
                renderSeeThrough,
                backgroundColor,
                light
        );

        // The second pass uses color -1 with no background and no see-through, drawing over the
        // translucent first pass.
        if (renderSeeThrough) {
            textRenderer.method_30882(
                    text,
                    textX,
                    (float)xOffset,
                    -1,
                    false,
                    matrix,
                    vertexConsumers,
                    false,
                    0,
                    light
            );
        }

        // Pops the entry pushed above; without this pairing later renders would inherit the
        // translation, rotation and scale.
        matrices.method_22909();
    }

    @Override
    protected boolean method_4071(T entity) {
        // A label shows only when both method_5733 and method_16914 are true.
        return entity.method_5733() && entity.method_16914();
    }

    /**
     * Applies a yaw jitter when method_32314 is true, then the base yaw turn, then at most one of
     * the special cases, tested in order.
     */
    protected void setupRotationss(class_1309 livingEntity, class_4587 matrixStack, float ageInTicks, float bodyYaw, float tickDelta) {
        if (livingEntity.method_32314()) {
            // The jitter is cos(field_6012 * 3.25) * π * 0.4, so bodyYaw shifts by at most about
            // 1.26 either way.
            bodyYaw += (float)(Math.cos((double)livingEntity.field_6012 * 3.25D) * 3.141592653589793D * 0.4000000059604645D);
        }

        class_4050 entityPose = livingEntity.method_18376();
        // The base turn by 180 - bodyYaw is skipped for the field_18078 pose, whose branch below
        // applies its own yaw.
        if (entityPose != class_4050.field_18078) {
            matrixStack.method_22907(class_1160.field_20705.method_23214(180.0F - bodyYaw));
        }

        if (livingEntity.field_6213 > 0) {
            // Example: a counter of 13 at tickDelta 0 gives 12 / 20 * 1.6 = 0.96 before
            // method_15355; the clamp below keeps the tilt at or under 90 degrees.
            float hurtAngle = (livingEntity.field_6213 + tickDelta - 1.0F) / 20.0F * 1.6F;
            hurtAngle = class_3532.method_15355(hurtAngle);
            if (hurtAngle > 1.0F) {
                hurtAngle = 1.0F;
            }
            matrixStack.method_22907(class_1160.field_20707.method_23214(hurtAngle * 90.0F));
        } else if (livingEntity.method_6123()) {
            matrixStack.method_22907(class_1160.field_20703.method_23214(-90.0F - livingEntity.method_36455()));
            matrixStack.method_22907(class_1160.field_20705.method_23214((livingEntity.field_6012 + tickDelta) * -75.0F));
        } else if (entityPose == class_4050.field_18078) {
            class_2350 direction = livingEntity.method_18401();
            // Without a direction from method_18401, the current bodyYaw is used instead.
            float sleepYaw = direction != null ? sleepDirectionToRotation(direction) : bodyYaw;
            matrixStack.method_22907(class_1160.field_20705.method_23214(sleepYaw));
            matrixStack.method_22907(class_1160.field_20707.method_23214(90.0F));
            matrixStack.method_22907(class_1160.field_20705.method_23214(270.0F));
        } else if (method_38563(livingEntity)) {
            matrixStack.method_22904(0.0D, (double)(livingEntity.method_6032() + 0.1F), 0.0D);
            matrixStack.method_22907(class_1160.field_20707.method_23214(180.0F));
        }
    }

    /**
     * Maps three directions to 90, 270 and 180 degrees; every other value gives 0.
     */
    private static float sleepDirectionToRotation(class_2350 facing) {
        switch (facing) {
            case field_11035: return 90.0F;
            case field_11043: return 270.0F;
            case field_11034: return 180.0F;
            default: return 0.0F;
        }
    }

    // Untyped entry points forwarding to the Civilian-typed methods above
    protected boolean method_4055(class_1309 entity) {
        // The double cast throws ClassCastException for a non-Civilian entity, and the cast to T
        // is unchecked.
        return method_4071((T) (Civilian) entity);
    }

    public void method_4054(class_1309 entity, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 multiBufferSource, int packedLight) {
        method_4072((T) (Civilian) entity, entityYaw, partialTicks, matrixStack, multiBufferSource, packedLight);
    }

    protected boolean method_3921(class_1297 entity) {
        return method_4071((T) (Civilian) entity);
    }

    public void method_3936(class_1297 entity, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 multiBufferSource, int packedLight) {
        method_4072((T) (Civilian) entity, entityYaw, partialTicks, matrixStack, multiBufferSource, packedLight);
    }
}

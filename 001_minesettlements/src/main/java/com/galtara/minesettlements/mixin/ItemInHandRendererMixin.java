/*
 * Replaces the first-person arm with the hand of the camera civilian's client copy. It applies
 * swing and equip transforms to the pose stack and switches the shader texture to the one the
 * civilian's renderer returns. It then draws through CivilianRenderer.renderRightHand or
 * renderLeftHand.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.renderer.CivilianRenderer;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Objects;

import net.minecraft.class_1160;
import net.minecraft.class_1306;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_759;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public class ItemInHandRendererMixin{
    @Shadow private @Final class_310 field_4050;

    // entity render dispatcher
    @Shadow private @Final class_898 field_4046;

    /**
     * Injected at HEAD and cancelled after drawing, so the original arm rendering is skipped.
     * Does nothing when no camera civilian is set.
     */
    @Inject(method = "renderPlayerArm", at = @At("HEAD"), cancellable = true)
    public void render(class_4587 poseStack, class_4597 multiBufferSource, int packedLight, float equippedProgress, float swingProgress, class_1306 arm, CallbackInfo ci){
        MinesettlementsClient client = (MinesettlementsClient) this.field_4050;
        if(Objects.isNull(client.getCameraCivilian()))
            return;
        // Every arm except field_6182 counts as right; flip mirrors the X offsets and the
        // rotations about two axes for the other side.
        boolean rightSided = arm != class_1306.field_6182;
        float flip = rightSided ? 1.0F : -1.0F;
        float f = class_3532.method_15355(swingProgress);
        float f1 = -0.3F * class_3532.method_15374(f * (float)Math.PI);
        float f2 = 0.4F * class_3532.method_15374(f * ((float)Math.PI * 2F));
        float f3 = -0.4F * class_3532.method_15374(swingProgress * (float)Math.PI);
        // The base offset is (flip*0.64, -0.6 - 0.6*equippedProgress, -0.72), plus the swing terms
        // f1, f2 and f3 on each axis; equippedProgress lowers the arm by 0.6 per unit.
        poseStack.method_22904((double)(flip * (f1 + 0.64000005F)), (double)(f2 + -0.6F + equippedProgress * -0.6F), (double)(f3 + -0.71999997F));
        // The pose stack composes in call order, so swapping any of these translate and rotate
        // steps moves the arm differently.
        poseStack.method_22907(class_1160.field_20705.method_23214(flip * 45.0F));

        float f4 = class_3532.method_15374(swingProgress * swingProgress * (float)Math.PI);
        float f5 = class_3532.method_15374(f * (float)Math.PI);
        poseStack.method_22907(class_1160.field_20705.method_23214(flip * f5 * 70.0F));
        poseStack.method_22907(class_1160.field_20707.method_23214(flip * f4 * -20.0F));
        Civilian civilian = client.getCameraCivilian().getClientCivilian();
        // The cast requires the dispatcher to return a CivilianRenderer for this civilian; any
        // other renderer type throws ClassCastException.
        CivilianRenderer civilianRenderer = (CivilianRenderer) this.field_4046.method_3953(civilian);
        RenderSystem.setShaderTexture(0, civilianRenderer.method_3982(civilian));
        // A second set of fixed moves and turns brings the model's hand into view, mirrored by
        // flip for the left arm.
        poseStack.method_22904((double)(flip * -1.0F), 3.6F, 3.5);
        poseStack.method_22907(class_1160.field_20707.method_23214(flip * 120.0F));
        poseStack.method_22907(class_1160.field_20703.method_23214((float)200.0F));
        poseStack.method_22907(class_1160.field_20705.method_23214(flip * -135.0F));
        poseStack.method_22904((double)(flip * 5.6F), 0.0D, 0.0D);
        if(rightSided)
            civilianRenderer.renderRightHand(poseStack, multiBufferSource, packedLight, civilian);
        else
            civilianRenderer.renderLeftHand(poseStack, multiBufferSource, packedLight, civilian);
        ci.cancel();
    }
}

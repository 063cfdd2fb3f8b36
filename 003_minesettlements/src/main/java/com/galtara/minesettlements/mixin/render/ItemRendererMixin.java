/*
 * Replaces renderGuiItemOverlay of class_918 outright. The HEAD hook draws the count label, the
 * method_31578 bar, the cooldown shade and a tint for marked stacks, then cancels so the target's
 * own body never runs. A stack counts as marked when method_7969().method_10545("toBeCrafted") is
 * true. Marked stacks show "+" in place of their count, and counts above 999 go through
 * Utils.formatHighNumber. renderScaledItem draws a stack's model at a position scaled by size. It
 * pushes and pops the shared model-view stack around the draw so the caller's transform is
 * unchanged afterward.
 */
package com.galtara.minesettlements.mixin.render;

import com.galtara.minesettlements.interfaces.MinesettlementsItemRenderer;
import com.galtara.minesettlements.utils.Utils;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1059;
import net.minecraft.class_1060;
import net.minecraft.class_1087;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5253;
import net.minecraft.class_746;
import net.minecraft.class_809;
import net.minecraft.class_918;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_918.class)
public abstract class ItemRendererMixin implements MinesettlementsItemRenderer {
    @Shadow @Final private class_1060 field_4729;

    @Shadow protected abstract void method_4004(class_287 buffer, int x, int y, int width, int height, int red, int green, int blue, int alpha);

    @Shadow public float field_4730;

    @Shadow public abstract class_1087 method_4019(class_1799 stack, @Nullable class_1937 world, @Nullable class_1309 entity, int seed);

    @Shadow public abstract void method_23179(class_1799 stack, class_809.class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model);

    @SuppressWarnings("deprecation")
    @Inject(method = "renderGuiItemOverlay(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/item/ItemStack;IILjava/lang/String;)V", at = @At("HEAD"), cancellable = true)
    public void renderGuiItemOverlay(class_327 renderer, class_1799 stack, int x, int y, String countLabel, CallbackInfo ci) {
        // A stack for which method_7960 is true gets nothing drawn, and the target body is still
        // skipped.
        if (stack.method_7960()) {
            ci.cancel();
            return;
        }

        class_4587 matrixStack = new class_4587();
        // The method_7985 check guards the method_7969 call; when the key is present the caller's
        // label is replaced by "+".
        countLabel =
            stack.method_7985() && stack.method_7969().method_10545("toBeCrafted") ?
            "+" : countLabel;

        // Text is drawn when a label exists or the count is not 1. For example, 1500 with no label
        // shows Utils.formatHighNumber(1500), 42 shows "42", and 1 with no label shows nothing.
        if (stack.method_7947() != 1 || countLabel != null) {
            String string = countLabel == null ? stack.method_7947() > 999 ? Utils.formatHighNumber(stack.method_7947()) : String.valueOf(stack.method_7947()) : countLabel;
            // The label is lifted by field_4730 + 200 on z.
            matrixStack.method_22904(0.0D, 0.0D, this.field_4730 + 200.0F);
            class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());
            // Right-aligns the text so its right edge is at x + 17, and places it 9 below y.
            // 16777215 is 0xFFFFFF.
            renderer.method_27521(string, (float)(x + 19 - 2 - renderer.method_1727(string)), (float)(y + 6 + 3), 16777215, true, matrixStack.method_23760().method_23761(), immediate, false, 0, 15728880);
            // Flushes the immediate buffer so the text is drawn before the bars.
            immediate.method_22993();
        }

        if (stack.method_31578()) {
            RenderSystem.disableDepthTest();
            RenderSystem.disableTexture();
            RenderSystem.disableBlend();
            class_289 tessellator = class_289.method_1348();
            class_287 bufferBuilder = tessellator.method_1349();
            int l = stack.method_31579();
            int m = stack.method_31580();
            // A 13×2 black strip is drawn first and then the l-wide, 1-high strip in color m over
            // it, both at (x + 2, y + 13). Bits 16–23, 8–15 and 0–7 of m become red, green and
            // blue; for example 0xFF8000 gives 255, 128, 0.
            this.method_4004(bufferBuilder, x + 2, y + 13, 13, 2, 0, 0, 0, 255);
            this.method_4004(bufferBuilder, x + 2, y + 13, l, 1, m >> 16 & 255, m >> 8 & 255, m & 255, 255);
            RenderSystem.enableBlend();
            RenderSystem.enableTexture();
            RenderSystem.enableDepthTest();
        }

        class_746 clientPlayerEntity = class_310.method_1551().field_1724;
        // f is 0 when there is no player. Otherwise it is the player's method_7357 value for the
        // stack's item at the current method_1488 value.
        float f = clientPlayerEntity == null ? 0.0F : clientPlayerEntity.method_7357().method_7905(stack.method_7909(), class_310.method_1551().method_1488());
        if (f > 0.0F) {
            RenderSystem.disableDepthTest();
            RenderSystem.disableTexture();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            class_289 tessellator2 = class_289.method_1348();
            class_287 bufferBuilder2 = tessellator2.method_1349();
            // A half-transparent white quad covers the bottom f of the 16-unit slot. For f = 0.25
            // it starts at y + floor(12) = y + 12 and is ceil(4) = 4 high.
            this.method_4004(bufferBuilder2, x, y + class_3532.method_15375(16.0F * (1.0F - f)), 16, class_3532.method_15386(16.0F * f), 255, 255, 255, 127);
            RenderSystem.enableTexture();
            RenderSystem.enableDepthTest();
        }

        // For marked stacks the label "+" was drawn, so matrixStack already carries the z lift
        // from above when this fill uses it.
        if (stack.method_7985() && stack.method_7969().method_10545("toBeCrafted"))
            class_339.method_25294(matrixStack, x, y, x + 16, y + 16, class_5253.class_5254.method_27764(155, 163, 161, 46));

        // Cancels after drawing so the target method draws nothing over this overlay.
        ci.cancel();
    }

    @Override
    public void renderScaledItem(class_1799 stack, float x, float y, float size) {
        // The model is looked up with null world and entity and seed 0.
        class_1087 model = this.method_4019(stack, null, null, 0);

        this.field_4729.method_4619(class_1059.field_5275).method_4527(false, false);
        RenderSystem.setShaderTexture(0, class_1059.field_5275);
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        class_4587 matrixStack = RenderSystem.getModelViewStack();
        // Works on the shared model-view stack. method_22903 here is paired with method_22909 at
        // the end, and applyModelViewMatrix follows each so RenderSystem uses the changed matrix.
        matrixStack.method_22903();
        // The transforms apply in this order: move to (x, y) at z 100 + field_4730, shift by 8 to
        // the cell's middle, flip y, then scale by 16 × size. size 1.0 gives a 16-unit item and
        // 2.0 a 32-unit one.
        matrixStack.method_22904(x, y, (100.0F + this.field_4730));
        matrixStack.method_22904(8.0D, 8.0D, 0.0D);
        matrixStack.method_22905(1.0F, -1.0F, 1.0F);
        matrixStack.method_22905(16.0F * size, 16.0F * size, 16.0F * size);
        RenderSystem.applyModelViewMatrix();
        class_4587 matrixStack2 = new class_4587();
        class_4597.class_4598 immediate = class_310.method_1551().method_22940().method_23000();
        // bl is true when model.method_24304 is false; only then do class_308.method_24210 and
        // method_24211 bracket the draw.
        boolean bl = !model.method_24304();
        if (bl) {
            class_308.method_24210();
        }

        method_23179(stack, class_809.class_811.field_4317, false, matrixStack2, immediate, 15728880, class_4608.field_21444, model);
        // The buffer is flushed before the lighting and matrix are restored, so it draws with the
        // settings made above.
        immediate.method_22993();
        RenderSystem.enableDepthTest();
        if (bl) {
            class_308.method_24211();
        }

        matrixStack.method_22909();
        RenderSystem.applyModelViewMatrix();
    }
}

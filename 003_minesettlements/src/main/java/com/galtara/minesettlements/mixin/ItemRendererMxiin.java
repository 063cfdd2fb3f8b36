/*
 * Draws the whole overlay for an item stack in a GUI slot and then cancels, so the original method
 * body never runs, even for an empty stack. For a non-empty stack it draws four layers in order:
 * the count text, the durability bar, the cooldown shade, and a tint for stacks whose NBT holds a
 * "toBeCrafted" key. Such stacks show "+" instead of their count. Counts above 999 with no label
 * are shortened through Utils.formatHighNumber.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.utils.Utils;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1799;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5253;
import net.minecraft.class_746;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_918.class)
public abstract class ItemRendererMxiin {
    @Shadow public float field_4730;

    @Shadow protected abstract void method_4004(class_287 buffer, int x, int y, int width, int height, int red, int green, int blue, int alpha);

    @Inject(method = "renderGuiItemOverlay(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/item/ItemStack;IILjava/lang/String;)V", at = @At("HEAD"), cancellable = true)
    public void renderGuiItemOverlay(class_327 renderer, class_1799 stack, int x, int y, String countLabel, CallbackInfo ci) {
        if (!stack.method_7960()) {
            // One matrixStack is shared by the text offset and the tint fill at the end, so the z
            // offset applied for the text is still in place when the tint is drawn.
            class_4587 matrixStack = new class_4587();
            // Stacks marked as "toBeCrafted" show a "+" instead of their count
            countLabel = stack.method_7985() && stack.method_7969().method_10545("toBeCrafted") ? "+" : countLabel;

            // Text appears when the count is not 1 or a label exists. A count of 1500 with no
            // label is passed through Utils.formatHighNumber, and a count of 64 is printed as
            // "64". A "toBeCrafted" stack always has the "+" label, so it shows text even when its
            // count is 1.
            if (stack.method_7947() != 1 || countLabel != null) {
                String string = countLabel == null ? (stack.method_7947() > 999 ? Utils.formatHighNumber(stack.method_7947()) : String.valueOf(stack.method_7947())) : countLabel;
                matrixStack.method_22904(0.0D, 0.0D, this.field_4730 + 200.0F);
                class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());
                // The text is placed at x + 17 minus renderer.method_1727(string), so a label for
                // which that call returns 12 starts at x + 5. Its y position is y + 9.
                renderer.method_27521(string, (float)(x + 19 - 2 - renderer.method_1727(string)), (float)(y + 6 + 3), 16777215, true, matrixStack.method_23760().method_23761(), immediate, false, 0, 15728880);
                immediate.method_22993();
            }

            if (stack.method_31578()) {
                RenderSystem.disableDepthTest();
                RenderSystem.disableTexture();
                RenderSystem.disableBlend();
                class_289 tessellator = class_289.method_1348();
                class_287 bufferBuilder = tessellator.method_1349();
                // The bar is drawn only when stack.method_31578() is true; step sets the length of
                // the coloured bar and color its RGB.
                int step = stack.method_31579();
                int color = stack.method_31580();
                // A 13-by-2 black bar goes down first, and the coloured bar, step wide and 1 high,
                // is drawn over it from the same corner (x + 2, y + 13). Color is unpacked as
                // 0xRRGGBB, so 0x00FF00 gives red 0, green 255 and blue 0.
                this.method_4004(bufferBuilder, x + 2, y + 13, 13, 2, 0, 0, 0, 255);
                this.method_4004(bufferBuilder, x + 2, y + 13, step, 1, color >> 16 & 255, color >> 8 & 255, color & 255, 255);
                RenderSystem.enableBlend();
                RenderSystem.enableTexture();
                RenderSystem.enableDepthTest();
            }

            class_746 clientPlayerEntity = class_310.method_1551().field_1724;
            // Without a client player the cooldown stays 0 and no shade is drawn; otherwise the
            // fraction comes from the player's method_7357() for this stack's item.
            float cooldown = clientPlayerEntity == null ? 0.0F : clientPlayerEntity.method_7357().method_7905(stack.method_7909(), class_310.method_1551().method_1488());
            if (cooldown > 0.0F) {
                RenderSystem.disableDepthTest();
                RenderSystem.disableTexture();
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                class_289 tessellator2 = class_289.method_1348();
                class_287 bufferBuilder2 = tessellator2.method_1349();
                // The white rectangle at alpha 127 fills the lower part of the slot. With cooldown
                // 0.25 it starts at y + 12 and is 4 high, and it shrinks as the cooldown falls
                // toward 0.
                this.method_4004(bufferBuilder2, x, y + class_3532.method_15375(16.0F * (1.0F - cooldown)), 16, class_3532.method_15386(16.0F * cooldown), 255, 255, 255, 127);
                RenderSystem.enableTexture();
                RenderSystem.enableDepthTest();
            }

            if (stack.method_7985() && stack.method_7969().method_10545("toBeCrafted")) {
                // The tint is drawn last, so it covers the item, the text, the bar and the shade
                // across the full 16-by-16 slot.
                class_339.method_25294(matrixStack, x, y, x + 16, y + 16, class_5253.class_5254.method_27764(155, 163, 161, 46));
            }
        }
        ci.cancel();
    }
}

/*
 * Hides two parts of the HUD drawn by class_329 by cancelling renderCrosshair and renderHotbar at
 * their head. The crosshair test reads the mode from field_2035.field_1761 and compares it with
 * Minesettlements.GAMEMODE. The hotbar test asks GameModeUtils.isInClientGamemode.
 */
package com.galtara.minesettlements.mixin.render;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.utils.GameModeUtils;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class GUIMixin extends class_332{
    @Shadow @Final private class_310 field_2035;

    // render crosshair
    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    public void renderCrosshair(class_4587 matrixStack, CallbackInfo ci){
        // The null check runs first, so method_2920 is never called on a missing field_1761; in
        // that case the crosshair is drawn as usual.
        if (this.field_2035.field_1761 != null && this.field_2035.field_1761.method_2920() == Minesettlements.GAMEMODE) {
            ci.cancel();
        }
    }

    @Inject(method = "renderHotbar", at = @At("HEAD"), cancellable = true)
    public void renderHotbar(float tickDelta, class_4587 matrixStack, CallbackInfo ci){
        if (GameModeUtils.isInClientGamemode()){
            ci.cancel();
        }
    }

}

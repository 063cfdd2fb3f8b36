/*
 * Skips causeFoodExhaustion for a player whose field_13974.method_14257() is CIVILIAN_MODE. When
 * field_9236 is true, the hook returns at once and the original always runs.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerMixin {
    @Inject(method = "causeFoodExhaustion", at = @At("HEAD"), cancellable = true)
    public void food(float pExhaustion, CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        if (player.field_6002.field_9236) {
            return;
        }
        // The cast to class_3222 is reached only when field_9236 is false, and so assumes every
        // such player is a class_3222.
        if (((class_3222)(Object)player).field_13974.method_14257() == Minesettlements.CIVILIAN_MODE) {
            ci.cancel();
        }
    }
}

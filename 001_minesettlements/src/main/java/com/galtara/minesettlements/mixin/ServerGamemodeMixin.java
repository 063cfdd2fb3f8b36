/*
 * Guards changeGameModeForPlayer: a request for CIVILIAN_MODE is refused when the player has no
 * civilian interface. The player is sent a class_2585 message through method_9203, and false is
 * returned without running the original. Any other mode, or CIVILIAN_MODE with an interface
 * present, passes through unchanged.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.interfaces.MinesettlementsServerPlayer;

import net.minecraft.class_156;
import net.minecraft.class_1934;
import net.minecraft.class_2585;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public class ServerGamemodeMixin {
    @Shadow
    @Final
    protected class_3222 field_14008;

    @Inject(method = "changeGameModeForPlayer", at = @At("HEAD"), cancellable = true)
    public void change(class_1934 pGameModeForPlayer, CallbackInfoReturnable<Boolean> cir) {
        if(pGameModeForPlayer == Minesettlements.CIVILIAN_MODE) {
            // field_14008 must implement MinesettlementsServerPlayer for this cast to succeed.
            if(((MinesettlementsServerPlayer)field_14008).getCivilianInterface() == null) {
                field_14008.method_9203(new class_2585("You can't set your gamemode to civilian!"), class_156.field_25140);
                // Setting the return value cancels the injected method, so the original body does
                // not run and callers see false.
                cir.setReturnValue(false);
            }
        }
    }
}

/*
 * Mixes into class_3225 to read its final class_3222 field through a shadow, and hooks the start
 * of changeGameMode with a cancellable callback that gets the requested class_1934.
 */
package com.galtara.minesettlements.mixin.server;

import net.minecraft.class_1934;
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
    @Shadow @Final protected class_3222 field_14008;

    @Inject(method = "changeGameMode",
    at = @At("HEAD"),
    cancellable = true)
    public void changeGameMode(class_1934 gameMode, CallbackInfoReturnable<Boolean> info){
    }

}

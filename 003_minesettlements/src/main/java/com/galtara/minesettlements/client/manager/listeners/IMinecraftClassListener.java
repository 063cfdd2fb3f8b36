/*
 * Contract for the hooks ClassListeners sends for the MINECRAFT_ constants: pick-block, screen
 * change, per-tick update and the glow check, whose Boolean result an implementer may override.
 */
package com.galtara.minesettlements.client.manager.listeners;

import net.minecraft.class_1297;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public interface IMinecraftClassListener {

    void pickBlock(CallbackInfo ci);

    void changeScreen(CallbackInfo ci, class_437 screen);

    void tick();

    void glow(class_1297 entity, CallbackInfoReturnable<Boolean> ci);
}

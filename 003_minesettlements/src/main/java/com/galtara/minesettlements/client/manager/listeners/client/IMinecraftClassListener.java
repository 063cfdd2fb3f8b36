/*
 * Declares the client-side hooks that receive Mixin callbacks for block picking, screen changes,
 * ticking and entity glow, so implementations can cancel or override the hooked call.
 */
package com.galtara.minesettlements.client.manager.listeners.client;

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

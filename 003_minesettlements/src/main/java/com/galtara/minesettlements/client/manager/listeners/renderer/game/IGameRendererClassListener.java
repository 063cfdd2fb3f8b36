/*
 * Contract for a per-frame render hook that receives the callback, tickDelta and whether the HUD
 * should be drawn.
 */
package com.galtara.minesettlements.client.manager.listeners.renderer.game;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public interface IGameRendererClassListener {
    void render(CallbackInfo ci, float tickDelta, boolean renderHud);
}

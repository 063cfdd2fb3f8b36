/*
 * Contract ClassListeners calls for GAME_RENDERER_RENDER; the boolean carries the HUD-visible
 * flag.
 */
package com.galtara.minesettlements.client.manager.listeners;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public interface IGameRendererClassListener {

    void render(CallbackInfo ci ,float partialTicks, boolean b);
}

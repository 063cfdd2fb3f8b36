/*
 * Contract ClassListeners calls for KEYBOARD_ESC; an implementer may cancel escape handling
 * through ci.
 */
package com.galtara.minesettlements.client.manager.listeners;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public interface IKeyBoardListener {

    void pressESC(CallbackInfo ci);
}

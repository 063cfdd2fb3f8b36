/*
 * Contract for handling an escape key press, with the power to cancel it.
 */
package com.galtara.minesettlements.client.manager.listeners.keyboard;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public interface IKeyBoardListener {

    void pressESC(CallbackInfo ci);

}

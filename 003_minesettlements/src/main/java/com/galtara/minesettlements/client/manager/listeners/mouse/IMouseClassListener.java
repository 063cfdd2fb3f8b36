/*
 * Contract for mouse hooks: click may cancel the event, and move returns whether mod UI lies under
 * the pointer.
 */
package com.galtara.minesettlements.client.manager.listeners.mouse;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public interface IMouseClassListener {
    void click(int key, double x, double y, boolean pressed, CallbackInfo ci);

    boolean move(double xpos, double ypos);
}

/*
 * Mouse contract: click is dispatched through invoke, while move's boolean comes back through
 * invokeWithReturn as MOUSE_MOVE.
 */
package com.galtara.minesettlements.client.manager.listeners;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public interface IMouseClassListener {

    void click(int key, double xpos, double ypos, boolean down, CallbackInfo ci);
    boolean move(double xpos, double ypos);
}

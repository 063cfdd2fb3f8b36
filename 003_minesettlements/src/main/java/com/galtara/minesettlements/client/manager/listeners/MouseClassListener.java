/*
 * Routes mouse input to the mod's text message box and HUD. Both methods scale raw coordinates the
 * same way GameRendererClassListener does, so hit tests match what was drawn.
 */
package com.galtara.minesettlements.client.manager.listeners;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.hud.text.TextMessageRenderer;
import com.galtara.minesettlements.interfaces.MinesettlementsMouse;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class MouseClassListener extends ClassListener implements IMouseClassListener{

    public MouseClassListener(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    @Override
    public void click(int key, double xpos, double ypos, boolean down, CallbackInfo ci) {

        TextMessageRenderer textMessageRenderer = clientManager.getTextMessageRenderer();
        double x = xpos * client.method_22683().method_4486() / client.method_22683().method_4480();
        double y = ypos * client.method_22683().method_4502() / client.method_22683().method_4507();
        // Nothing is handled or cancelled unless the mouse reports isOnHud. The cast throws if
        // field_1729 does not implement MinesettlementsMouse.
        if(((MinesettlementsMouse) client.field_1729).isOnHud()) {
            if(down) {
                // A press goes to the text box when the pointer is over it, otherwise to the HUD,
                // never both.
                if(textMessageRenderer != null && textMessageRenderer.method_25405(x, y)) {
                    textMessageRenderer.method_25402(x, y, key);
                } else if(clientManager.getHud().isMouseOver(x, y)) {
                    clientManager.getHud().click(x, y, key);
                }
            } else {
                // Releases skip the text box and reach only the HUD.
                if(clientManager.getHud().isMouseOver(x, y)) clientManager.getHud().release(x, y, key);
            }
            // The click is cancelled whenever the mouse is on the HUD, even if neither target took
            // it.
            ci.cancel();
        }
    }

    @Override
    public boolean move(double xpos, double ypos) {
        double x = xpos * client.method_22683().method_4486() / client.method_22683().method_4480();
        double y = ypos * client.method_22683().method_4502() / client.method_22683().method_4507();
        TextMessageRenderer textMessageRenderer = clientManager.getTextMessageRenderer();
        // Unlike click, this ignores isOnHud and returns true whenever either target lies under
        // the point.
        return (textMessageRenderer != null && textMessageRenderer.method_25405(x, y))
                || clientManager.getHud().isMouseOver(x, y);
    }
}

/*
 * Routes raw mouse input to the mod's text message renderer and HUD. Both methods first scale the
 * raw coordinates by the method_4486/method_4480 and method_4502/method_4507 ratios of
 * client.method_22683(). These are the same values GameRendererClassListener uses to lay the UI
 * out, so hit tests match what is drawn. click gives presses to the text renderer first and falls
 * back to the HUD, while releases go only to the HUD. move only reports whether either one
 * contains the point.
 */
package com.galtara.minesettlements.client.manager.listeners.mouse;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.manager.listeners.ClassListener;
import com.galtara.minesettlements.client.renderer.hud.text.TextMessageRenderer;
import com.galtara.minesettlements.interfaces.MinesettlementsMouse;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class MouseClassListener extends ClassListener implements IMouseClassListener {

    public MouseClassListener(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    public void click(int key, double x, double y, boolean pressed, CallbackInfo ci) {
        TextMessageRenderer textMessageRenderer = clientManager.getTextMessageRenderer();

        // With a method_4486 of 480 and a method_4480 of 1920, a raw x of 960 becomes 240; y is
        // scaled the same way.
        double mouseX = x * client.method_22683().method_4486() / client.method_22683().method_4480();
        double mouseY = y * client.method_22683().method_4502() / client.method_22683().method_4507();
        // The isOnHud flag alone decides whether the click is consumed: ci.cancel runs even when
        // neither target contains the point.
        if(((MinesettlementsMouse)client.field_1729).isOnHud()) {
            if(pressed) {
                // The text renderer may be null, so it is checked first, and it wins over the HUD
                // where the two overlap.
                if(textMessageRenderer != null && textMessageRenderer.method_25405(mouseX, mouseY)) {
                    textMessageRenderer.method_25402(mouseX, mouseY, key);
                }
                else if(clientManager.getHud().isMouseOver(mouseX, mouseY)) {
                    clientManager.getHud().click(mouseX, mouseY, key);
                }
            }
            else {
                // Releases skip the text renderer, so it only ever receives presses.
                if (clientManager.getHud().isMouseOver(mouseX, mouseY)) {
                    clientManager.getHud().release(mouseX, mouseY, key);
                }
            }
            ci.cancel();
        }
    }

    public boolean move(double xpos, double ypos) {
        double mouseX = xpos * client.method_22683().method_4486() / client.method_22683().method_4480();
        double mouseY = ypos * client.method_22683().method_4502() / client.method_22683().method_4507();
        TextMessageRenderer textMessageRenderer = clientManager.getTextMessageRenderer();

        // Unlike click, this ignores isOnHud and tests both targets directly.
        if((textMessageRenderer != null && textMessageRenderer.method_25405(mouseX, mouseY)) ||
                clientManager.getHud().isMouseOver(mouseX, mouseY))
            return true;
        return false;
    }
}

/*
 * Draws the mod's overlay after the game renders. It runs only when no screen is open, the HUD is
 * visible, field_1743 is false and the client is in the mod's game mode.
 */
package com.galtara.minesettlements.client.manager.listeners;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.hud.text.TextMessageRenderer;
import com.galtara.minesettlements.utils.GameModeUtils;

import net.minecraft.class_310;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class GameRendererClassListener extends ClassListener implements IGameRendererClassListener {

    public GameRendererClassListener(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    @Override
    public void render(CallbackInfo ci, float partialTicks, boolean hudVisible) {
        if (client.field_1755 == null && (hudVisible) && (!client.field_1743) && GameModeUtils.isInClientGamemode()) {
            // Raw mouse coordinates are scaled by method_4486 over method_4480 and truncated. With
            // 960 and 1920, a raw x of 1000 gives 500.
            int mouseX = (int) (client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4480());
            int mouseY = (int) (client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4507());
            TextMessageRenderer textMessageRenderer = clientManager.getTextMessageRenderer();
            if (textMessageRenderer != null) {
                // The text box gets a quarter of method_4486 as field_22760, twice that as its
                // width, and the full method_4502 as its height. For a method_4486 of 960 that is
                // 240 and 480.
                textMessageRenderer.field_22760 = client.method_22683().method_4486() / 4;
                textMessageRenderer.method_25358(textMessageRenderer.field_22760 * 2);
                textMessageRenderer.setHeight(client.method_22683().method_4502());
                textMessageRenderer.method_25394(new class_4587(), 0, 0, partialTicks);
            }
            com.galtara.minesettlements.client.renderer.hud.error.Error error = clientManager.getError();
            if(error != null) {
                error.render(new class_4587());
            }
            // The HUD is drawn last, after the text message and the error, and each of them gets a
            // fresh class_4587.
            clientManager.getHud().render(new class_4587(), mouseX, mouseY, partialTicks);
        }
    }
}

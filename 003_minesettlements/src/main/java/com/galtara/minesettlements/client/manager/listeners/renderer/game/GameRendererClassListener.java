/*
 * Draws the mod's screen overlays each frame: the text message renderer, then any pending error,
 * then the HUD. Drawing happens only when client.field_1755 is null, renderHud is true,
 * client.field_1743 is false and GameModeUtils reports the client game mode. The cursor position
 * is scaled the same way as in MouseClassListener, so what the HUD sees under the cursor while
 * rendering matches its click hit tests.
 */
package com.galtara.minesettlements.client.manager.listeners.renderer.game;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.manager.listeners.ClassListener;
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
    public void render(CallbackInfo ci, float tickDelta, boolean renderHud) {
        if(client.field_1755 == null && renderHud && !client.field_1743 && GameModeUtils.isInClientGamemode()) {
            // The cast to int truncates, so a scaled x of 240.9 becomes 240.
            int mouseX = (int) (client.field_1729.method_1603() * client.method_22683().method_4486() /
                    client.method_22683().method_4480());
            int mouseY = (int) (client.field_1729.method_1604() * client.method_22683().method_4502() /
                    client.method_22683().method_4507());

            TextMessageRenderer textMessageRenderer = clientManager.getTextMessageRenderer();
            if (textMessageRenderer != null) {
                // Layout is recomputed every frame from method_4486 and method_4502. A width of 400
                // gives x 100 and width 200; the height is method_4502.
                textMessageRenderer.field_22760 = client.method_22683().method_4486() / 4;
                textMessageRenderer.method_25358(textMessageRenderer.field_22760 * 2);
                textMessageRenderer.setHeight(client.method_22683().method_4502());
                textMessageRenderer.method_25394(new class_4587(), 0, 0, tickDelta);
            }
            // Fully qualified because the simple name Error would resolve to java.lang.Error.
            com.galtara.minesettlements.client.renderer.hud.error.Error error = clientManager.getError();
            if (error != null)
                error.render(new class_4587());
            // Each draw gets its own new class_4587, so transforms applied by one cannot carry
            // over to the next.
            clientManager.getHud().render(new class_4587(), mouseX, mouseY, tickDelta);
        }
    }
}

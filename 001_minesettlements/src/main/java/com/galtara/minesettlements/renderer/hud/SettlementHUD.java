/*
 * Draws the settlement overlay: a translucent strip at the top right with the civilian count, the
 * civilian info panel when exactly one civilian is selected, and then the hotbar. It has no
 * widgets of its own, so clicks and hover checks reach only its two sub-renderers. Both are
 * returned every time, whether or not they were drawn this frame.
 */
package com.galtara.minesettlements.renderer.hud;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.renderer.hud.hotbar.HotbarHudRenderer;
import com.galtara.minesettlements.settlement.ClientSettlement;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_4587;
import net.minecraft.class_5253;

public class SettlementHUD implements IHudRenderer {
    private Rectangle pos;
    private final CivilianInfoHud civilianInfoHud;
    private final HotbarHudRenderer hotbarHudRenderer;
    private final class_310 minecraft;

    public SettlementHUD(class_310 minecraft) {
        this.minecraft = minecraft;
        civilianInfoHud = new CivilianInfoHud(minecraft);
        hotbarHudRenderer = new HotbarHudRenderer(minecraft);
    }

    @Override
    public void render(class_4587 poseStack, int mouseX, int mouseY, float partialTick) {
        final int wWidth = this.minecraft.method_22683().method_4486();
        final int wHeight = this.minecraft.method_22683().method_4502();
        // The strip spans the rightmost sixth of the window and is 30 pixels tall, so for a width
        // of 480 it runs from x 400 to 480.
        pos = new Rectangle(0, wWidth - wWidth / 6, 30, wWidth);
        fill(poseStack, pos, class_5253.class_5254.method_27764(155, 77, 40, 25));
        renderCivilianCount(poseStack, wWidth, partialTick);
        final ClientSettlement clientSettlement = ((MinesettlementsClient)minecraft).getClientSettlement();
        // A null list, an empty list or several selected civilians all skip the panel, and the
        // single entry is cast to Civilian.
        if (clientSettlement.getSelectedCivilians() != null && clientSettlement.getSelectedCivilians().size() == 1) {
            civilianInfoHud.render(poseStack, mouseX, mouseY, partialTick, wWidth, wHeight, (Civilian) clientSettlement.getSelectedCivilians().get(0));
        }
        // Drawn last, so the hotbar sits above the strip and the panel where they overlap.
        hotbarHudRenderer.render(poseStack, mouseX, mouseY, partialTick);
    }

    @Override
    public List<class_339> getWidgets() {
        return new ArrayList<>();
    }

    @Override
    public Rectangle getPos() {
        return pos;
    }

    @Override
    public List<IHudRenderer> getSubHudRenderers() {
        return ImmutableList.of(civilianInfoHud, hotbarHudRenderer);
    }

    public HotbarHudRenderer getHotbarHudRenderer() {
        return hotbarHudRenderer;
    }

    private void renderCivilianCount(class_4587 poseStack, final int wWidth, final float partialTick) {
        // The item icon sits 32 pixels from the right edge and the white count text 16 pixels from
        // it.
        this.minecraft.method_1480().method_27953((new class_1799(class_1802.field_8575)), wWidth - 32, 5);
        this.minecraft.field_1772.method_1729(poseStack, String.valueOf(((MinesettlementsClient)minecraft).getClientSettlement().getCivilianCount()), (float)(wWidth - 16), (float)10, 16777215);
    }
}

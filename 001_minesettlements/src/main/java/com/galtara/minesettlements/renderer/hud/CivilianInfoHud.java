/*
 * Draws an information panel for one selected civilian, with its name, its current task and two
 * buttons, and passes clicks to those buttons. The seven-argument render drives the panel: it
 * stores the civilian, rebuilds the panel rectangle from the window size and places both buttons,
 * while the four-argument render draws nothing. The button actions read the stored civilian only
 * when pressed, so they act on the civilian from the last render. Both actions end by clearing the
 * client settlement's selection.
 */
package com.galtara.minesettlements.renderer.hud;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.packet.FakeCivilianPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.renderer.CivilianInterface;
import com.galtara.minesettlements.utils.Utils;
import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_344;
import net.minecraft.class_4587;
import net.minecraft.class_5134;
import net.minecraft.class_5253;
import net.minecraft.class_746;

public class CivilianInfoHud implements IHudRenderer {
    /**
     * Null until the first panel render, and isMouseOver in IHudRenderer treats null as having no
     * area.
     */
    private Rectangle pos;
    private final class_344 cameraButton;
    private final class_344 controlButton;
    private final class_310 minecraft;
    /**
     * Set only by the panel render, so it keeps the last civilian passed in, and isVisible follows
     * it.
     */
    private Civilian selectedCivilian;

    public CivilianInfoHud(class_310 minecraft) {
        this.minecraft = minecraft;
        // The selection is cleared before the camera entity is switched to the civilian, so the
        // settlement HUD stops drawing this panel on later frames.
        cameraButton = new Button(0, 0, "camera.png", button -> {
            ((MinesettlementsClient)minecraft).getClientSettlement().setSelectedCivilians(null);
            minecraft.method_1504(selectedCivilian);
        });

        controlButton = new Button(0, 0, "controller.png", button -> {
            class_746 player = minecraft.field_1724;
            // The player's attribute base value and health are copied from the civilian before the
            // camera civilian is set and the packet with the civilian's id is sent.
            player.method_5996(class_5134.field_23716).method_6192(selectedCivilian.method_6063());
            player.method_6033(selectedCivilian.method_6032());
            final MinesettlementsClient client = (MinesettlementsClient) minecraft;
            client.setCameraCivilian(new CivilianInterface(selectedCivilian));
            ClientNetworking.send(new FakeCivilianPacket(selectedCivilian.method_5628(), true));
            minecraft.field_1773.method_35768(true);
            client.getClientSettlement().setSelectedCivilians(null);
        });
    }

    @Override
    public boolean isVisible() {
        return selectedCivilian != null;
    }

    @Override
    public void click(double mouseX, double mouseY, int button) {
        // Each button is checked on its own, so a click goes to every button under the cursor, and
        // sub-renderers are not consulted here.
        if (cameraButton.method_25405(mouseX, mouseY)) {
            cameraButton.method_25402(mouseX, mouseY, button);
        }
        if (controlButton.method_25405(mouseX, mouseY)) {
            controlButton.method_25402(mouseX, mouseY, button);
        }
    }

    @Override
    public void render(class_4587 poseStack, int mouseX, int mouseY, float partialTick) {

    }

    @Override
    public List<class_339> getWidgets() {
        return ImmutableList.of(cameraButton, controlButton);
    }

    @Override
    public Rectangle getPos() {
        return pos;
    }

    public void render(final class_4587 poseStack, final int mouseX, final int mouseY, final float partialTick, final int wWidth, final int wHeight, final Civilian civilian) {
        this.selectedCivilian = civilian;
        if (this.selectedCivilian == null) {
            return;
        }
        // For a 480-by-270 window this gives top 135, down 243, left 320 and right 440, and the
        // buttons land at x 340 and 390 with y 213.
        final int topPos = wHeight - wHeight / 2;
        final int downPos = wHeight - wHeight / 10;
        final int leftPos = wWidth - wWidth / 3;
        final int rightPos = wWidth - wWidth / 12;
        pos = new Rectangle(topPos, leftPos, downPos, rightPos);
        fill(poseStack, pos, class_5253.class_5254.method_27764(155, 0, 0, 0));
        minecraft.field_1772.method_30883(poseStack, selectedCivilian.method_5797(), leftPos + Utils.centerGuiX(rightPos - leftPos, minecraft.field_1772.method_27525(selectedCivilian.method_5797())), topPos + 10, 0xFFFFFF);
        final String taskText = "Current Task: " + (selectedCivilian.getTask() == null ? "None": selectedCivilian.getTask().getName().getString());
        minecraft.field_1772.method_1729(poseStack, taskText, leftPos + Utils.centerGuiX((rightPos - leftPos), minecraft.field_1772.method_1727(taskText)), topPos + 30, 0xFFFFFF);
        cameraButton.method_1893(rightPos - 100, downPos - 30);
        cameraButton.method_25394(poseStack, mouseX, mouseY, partialTick);
        controlButton.method_1893(rightPos - 50, downPos - 30);
        controlButton.method_25394(poseStack, mouseX, mouseY, partialTick);
    }
}

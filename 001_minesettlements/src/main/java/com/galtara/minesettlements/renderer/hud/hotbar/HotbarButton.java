/*
 * Builds a 20-by-20 hotbar button that draws a shared base texture and then either its own icon
 * texture or an item stack. While hovered, it also draws a tooltip box near the bottom of the
 * window. A click sets the pressing flag and fires the press action at once, and release clears
 * the flag, which decides whether the hover overlay is drawn.
 */
package com.galtara.minesettlements.renderer.hud.hotbar;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_5253;
import net.minecraft.class_5348;
import net.minecraft.class_5481;
import net.minecraft.class_757;

public class HotbarButton extends class_344 {
    private final String path;
    private final class_1799 stack;
    /**
     * True between a click and its release, and while true the hover overlay is hidden.
     */
    private boolean pressing;
    private final String toolTip;

    public HotbarButton(String path, class_4185.class_4241 onPress) {
        // With no tooltip text, render never calls the tooltip drawer.
        this(path, onPress, null);
    }

    public HotbarButton(String path, class_4185.class_4241 onPress, String toolTip) {
        super(0, 0, 20, 20, 0, 0, 0, new class_2960("minesettlements", "hotbar/" + path), 0, 0, onPress);
        this.path = path;
        this.stack = null;
        this.toolTip = toolTip;
    }

    public HotbarButton(class_1799 stack, class_4185.class_4241 onPress, String toolTip) {
        super(0, 0, 20, 20, 0, 0, 0, new class_2960("minesettlements"), 0, 0, onPress);
        // Exactly one of stack and path is set, and render picks the icon by whether path is null.
        this.stack = stack;
        this.path = null;
        this.toolTip = toolTip;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        pressing = true;
        this.method_25306();
    }

    @Override
    public void method_25357(double mouseX, double mouseY) {
        pressing = false;
    }

    @Override
    public void method_25359(class_4587 poseStack, final int mouseX, final int mouseY, final float partialTick) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderTexture(0, new class_2960("minesettlements", "hotbar/base.png"));
        RenderSystem.enableDepthTest();
        method_25290(poseStack, this.field_22760, this.field_22761, 0.0f, 0.0f, this.field_22758, this.field_22759, 20, 20);
        if (field_22762 && toolTip != null) {
            method_25352(poseStack, mouseX, mouseY);
        }
        if (path != null) {
            RenderSystem.setShaderTexture(0, new class_2960("minesettlements", "hotbar/" + path));
            method_25290(poseStack, this.field_22760, this.field_22761, 0.0f, 0.0f, 20, this.field_22758, this.field_22759, 20);
        }
        else {
            // The 2-pixel offset centers the 16-pixel item icon in the 20-pixel button.
            class_310.method_1551().method_1480().method_27953(stack, field_22760 + 2, field_22761 + 2);
        }
        // Drawn over the icon only while hovered and not pressed.
        if (method_25367() && !pressing) {
            RenderSystem.setShaderTexture(0, new class_2960("minesettlements", "hotbar/clicked.png"));
            method_25290(poseStack, this.field_22760, this.field_22761, 0.0f, 0.0f, this.field_22758, this.field_22759, 20, 20);
        }
    }

    @Override
    public void method_25352(class_4587 poseStack, int mouseX, int mouseY) {
        final class_310 minecraft = class_310.method_1551();
        // Text wraps at 200 pixels at most, never wider than the box, and each line takes 9 pixels
        // of height.
        final List<class_5481> lines = minecraft.field_1772.method_1728(class_5348.method_29430(toolTip), Math.min(200, minecraft.method_22683().method_4486() / 3));
        // Total text height, so two lines give 18.
        final int y = 9 * lines.size();
        // The box is a third of the window wide and centered, so a 480-by-270 window gives width
        // 160, x 160 and downPos 185.
        final int width = minecraft.method_22683().method_4486() / 3;
        final int x = (minecraft.method_22683().method_4486() - width) / 2;
        final int downPos = minecraft.method_22683().method_4502() - 85;
        // The background reaches 5 pixels past the text on every side, with its top at downPos
        // minus the text height minus 5.
        method_25294(poseStack, x - 5, downPos - y - 5, x + width + 5, downPos + 5, class_5253.class_5254.method_27764(255, 71, 35, 11));
        for (int i = 0; i < lines.size(); i++) {
            final class_5481 text = lines.get(i);
            minecraft.field_1772.method_27528(poseStack, text, x, downPos - 9 * (lines.size() - i), 0xFFFFFF);
        }
    }
}

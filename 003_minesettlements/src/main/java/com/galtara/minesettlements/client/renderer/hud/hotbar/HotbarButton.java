/*
 * A 20-by-20 hotbar button that draws a shared base texture, then an icon, then a clicked.png
 * overlay while hovered but not held. The String constructors set path and the stack constructors
 * set stack. render draws the hotbar/<path> texture when path is non-null and the item stack
 * otherwise. A non-null tooltip is drawn as a wrapped text box near the bottom of the screen while
 * the button is hovered.
 */
package com.galtara.minesettlements.client.renderer.hud.hotbar;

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

    /**
     * Set only by the String constructors; when it is null, render draws stack instead.
     */
    private final String path;
    private final class_1799 stack;

    /**
     * True from the press in method_25348 until method_25357 clears it; while it is true, render
     * skips the clicked.png overlay.
     */
    private boolean pressing;

    /**
     * A null value turns the tooltip box off entirely.
     */
    private final String toolTip;

    public HotbarButton(String path, class_4185.class_4241 onPress) {
        this(path, onPress, null);
    }

    public HotbarButton(class_1799 stack, class_4185.class_4241 onPress) {
        this(stack, onPress, null);
    }

    public HotbarButton(String path, class_4185.class_4241 onPress, String toolTip) {
        super(0, 0, 20, 20, 0, 0, 0, new class_2960("minesettlements", "hotbar/" + path), 0, 0, onPress);
        this.path = path;
        this.stack = null;

        this.toolTip = toolTip;
    }

    public HotbarButton(class_1799 stack, class_4185.class_4241 onPress, String toolTip) {
        super(0, 0, 20, 20, 0, 0, 0, new class_2960("minesettlements"), 0, 0, onPress);
        this.stack = stack;
        this.path = null;

        this.toolTip = toolTip;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        this.pressing = true;
        this.method_25306();
    }

    @Override
    public void method_25357(double mouseX, double mouseY) {
        this.pressing = false;
    }

    @Override
    public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderTexture(0, new class_2960("minesettlements", "hotbar/base.png"));
        RenderSystem.enableDepthTest();

        // The base goes down first so that the icon and the overlay drawn below land on top of it.
        method_25290(matrixStack, this.field_22760, this.field_22761, 0.0F, 0.0F, this.field_22758, this.field_22759, 20, 20);

        if (this.field_22762 && this.toolTip != null) {
            renderToolTip(matrixStack, mouseX, mouseY);
        }

        if (this.path != null) {
            RenderSystem.setShaderTexture(0, new class_2960("minesettlements", "hotbar/" + this.path));
            method_25290(matrixStack, this.field_22760, this.field_22761, 0.0F, 0.0F, 20, this.field_22758, this.field_22759, 20);
        }
        else {
            // The item is offset 2 pixels on each axis, which centres a 16-pixel item inside the
            // 20-pixel button.
            class_310.method_1551().method_1480().method_27953(this.stack, this.field_22760 + 2, this.field_22761 + 2);
        }

        // The overlay is drawn last so it covers the icon; holding the press down hides it until
        // release.
        if (this.method_25367() && !this.pressing) {
            RenderSystem.setShaderTexture(0, new class_2960("minesettlements", "hotbar/clicked.png"));
            method_25290(matrixStack, this.field_22760, this.field_22761, 0.0F, 0.0F, this.field_22758, this.field_22759, 20, 20);
        }
    }

    public void renderToolTip(class_4587 matrixStack, int mouseX, int mouseY) {
        class_310 minecraft = class_310.method_1551();

        // Text is wrapped to at most 200 pixels, never wider than the box, and each resulting line takes 9 pixels of height.
        List<class_5481> lines = minecraft.field_1772.method_1728(class_5348.method_29430(this.toolTip), Math.min(200, minecraft.method_22683().method_4486() / 3));
        // Total text height, for example 3 wrapped lines give 27 pixels.
        int y = 9 * lines.size();

        int width = minecraft.method_22683().method_4486() / 3;
        int x = (minecraft.method_22683().method_4486() - width) / 2;

        // Bottom edge of the text, 85 pixels above the screen bottom; in a 270-high window this is
        // 185.
        int downPos = minecraft.method_22683().method_4502() - 85;

        // The background pads the text by 5 pixels on each side. For 3 lines and downPos 185 it
        // spans rows 153 to 190. Its width comes from the full third-of-screen column, not from
        // the wrapped text.
        method_25294(matrixStack, x - 5, downPos - y - 5, x + width + 5, downPos + 5, class_5253.class_5254.method_27764(255, 71, 35, 11));

        for (int i = 0; i < lines.size(); i++) {
            class_5481 text = lines.get(i);
            // Lines stack upward from downPos: with 3 lines they start at 158, 167 and 176, so the
            // last one ends exactly at downPos.
            minecraft.field_1772.method_27528(matrixStack, text, x, downPos - 9 * (lines.size() - i), 16777215);
        }
    }
}

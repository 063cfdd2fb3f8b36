/*
 * Base class for hotbar menus. Subclasses fill buttons in their constructors, and render lays them
 * out as a centred row 80 pixels above the screen bottom, over a filled background. That puts the
 * row 40 pixels above the main strip. Two menus are equal when their names match, and the hotbar
 * relies on this to toggle an open menu off.
 */
package com.galtara.minesettlements.client.renderer.hud.hotbar.menus;

import com.galtara.minesettlements.client.renderer.hud.Rectangle;
import com.galtara.minesettlements.client.renderer.hud.hotbar.HotbarButton;
import com.galtara.minesettlements.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5253;

public abstract class HotbarMenu implements IHotbarMenu {

    protected final List<HotbarButton> buttons;
    private final String name;

    private final class_310 minecraft;

    /**
     * Null until the first render; after that it is rebuilt from the window size every frame.
     */
    private Rectangle pos;

    public HotbarMenu(class_310 minecraft, String name) {
        this.buttons = new ArrayList<>();
        this.minecraft = minecraft;
        this.name = name;
    }

    @Override
    public void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
        int width = this.buttons.size() * 25;
        int x = Utils.centerGuiX(this.minecraft.method_22683().method_4486(), width);

        // 80 pixels up, twice the main strip's 40, so the menu row sits clear above it.
        int y = this.minecraft.method_22683().method_4502() - 80;

        this.pos =
                new Rectangle(y - 5, x - 5, this.minecraft.method_22683().method_4502() - 50, x + (width));

        fill(matrixStack, pos, class_5253.class_5254.method_27764(255, 71, 35, 11));

        for (HotbarButton hotbarButton : this.buttons) {
            hotbarButton.method_1893(x, y);
            // 25-pixel slots: 20 for the button and 5 for spacing.
            x += 25;

            hotbarButton.method_25394(matrixStack, mouseX, mouseY, partialTicks);
        }
    }

    @Override
    public Rectangle getPos() {
        return this.pos;
    }

    @Override
    public List<HotbarButton> getButtons() {
        // Returns the live list, not a copy, so changes show up in the next render.
        return this.buttons;
    }

    @Override
    public String getMenuName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IHotbarMenu menu) {
            return this.name.equals(menu.getMenuName());
        }
        return false;
    }
}

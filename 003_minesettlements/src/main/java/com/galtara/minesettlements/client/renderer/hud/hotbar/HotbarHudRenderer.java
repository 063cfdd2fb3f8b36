/*
 * The bottom hotbar strip owns a row of HotbarButtons, centres them each frame and tracks at most
 * one open IHotbarMenu. A click builds a menu through its supplier and toggles it against the
 * current one. Clicking the same button closes the menu, and clicking another swaps it. The open
 * menu is drawn after the strip and is returned as the only sub-renderer. The selection menu's
 * buttons close it through setSelectedMenu(null).
 */
package com.galtara.minesettlements.client.renderer.hud.hotbar;

import com.galtara.minesettlements.client.renderer.hud.IHudRenderer;
import com.galtara.minesettlements.client.renderer.hud.Rectangle;
import com.galtara.minesettlements.client.renderer.hud.hotbar.menus.IHotbarMenu;
import com.galtara.minesettlements.client.renderer.hud.hotbar.menus.SelectionHotbarMenu;
import com.galtara.minesettlements.client.renderer.hud.hotbar.menus.workarea.WorkAreaHotbarMenu;
import com.galtara.minesettlements.initializers.ModItems;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_4587;
import net.minecraft.class_5253;

public class HotbarHudRenderer implements IHudRenderer {

    /**
     * Null until the first render call; after that it is rebuilt from the window size every frame.
     */
    private Rectangle pos;

    private final class_310 minecraft;

    private final List<HotbarButton> hotbarButtons;
    private IHotbarMenu selectedMenu;

    public HotbarHudRenderer(class_310 minecraft) {
        this.hotbarButtons = new ArrayList<>();
        this.minecraft = minecraft;

        this.addButton("selection.png", SelectionHotbarMenu::new, "Selection");
        this.addButton(new class_1799(ModItems.WORK_AREA_BANNER), WorkAreaHotbarMenu::new, "Work Area");
    }

    /**
     * The name becomes the menu's name, not the button's tooltip, so these buttons show no
     * tooltip.
     */
    private void addButton(String path, BiFunction<class_310, String, IHotbarMenu> menuSupplier, String name) {
        this.hotbarButtons.add(new HotbarButton(path, button -> {
            IHotbarMenu menu = menuSupplier.apply(this.minecraft, name);

            // Each click builds a fresh menu, so the toggle relies on equals rather than identity.
            // HotbarMenu compares names, so a second click on the same button closes its menu.
            if (this.selectedMenu != null && this.selectedMenu.equals(menu)) {
                this.selectedMenu = null;
            }
            else {
                this.selectedMenu = menu;
            }
        }));
    }

    /**
     * Same toggle logic as the texture overload, for buttons that show an item stack.
     */
    private void addButton(class_1799 display, BiFunction<class_310, String, IHotbarMenu> menuSupplier, String name) {
        this.hotbarButtons.add(new HotbarButton(display, button -> {
            IHotbarMenu menu = menuSupplier.apply(this.minecraft, name);

            if (this.selectedMenu != null && this.selectedMenu.equals(menu)) {
                this.selectedMenu = null;
            }
            else {
                this.selectedMenu = menu;
            }
        }));
    }

    @Override
    public void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Each slot is 25 pixels: a 20-pixel button plus a 5-pixel gap. Two buttons in a 400-wide
        // window give width 50, x 175, and buttons at 175 and 200.
        int width = this.hotbarButtons.size() * 25;
        int x = (this.minecraft.method_22683().method_4486() - width) / 2;

        int y = this.minecraft.method_22683().method_4502() - 40;

        this.pos = new Rectangle(y - 5, x - 5, this.minecraft.method_22683().method_4502() - 15, x + (this.hotbarButtons.size() * 25));

        fill(matrixStack, pos, class_5253.class_5254.method_27764(155, 99, 49, 15));

        for (HotbarButton hotbarButton : this.hotbarButtons) {
            // Positions are set again before every draw, so the buttons follow window resizes.
            hotbarButton.method_1893(x, y);
            x += 25;

            hotbarButton.method_25394(matrixStack, mouseX, mouseY, partialTicks);
        }

        // Drawn after the strip so the menu appears over it.
        if (this.selectedMenu != null) {
            this.selectedMenu.render(matrixStack, mouseX, mouseY, partialTicks);
        }
    }

    @Override
    public List<class_339> getWidgets() {
        // Returns a copy, so callers can't change the button list.
        return new ArrayList<>(this.hotbarButtons);
    }

    @Override
    public Rectangle getPos() {
        return this.pos;
    }

    @Override
    public List<IHudRenderer> getSubHudRenderers() {
        return this.selectedMenu == null ? IHudRenderer.super.getSubHudRenderers() : ImmutableList.of(this.selectedMenu);
    }

    public void setSelectedMenu(IHotbarMenu selectedMenu) {
        this.selectedMenu = selectedMenu;
    }
}

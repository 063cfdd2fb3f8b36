/*
 * Draws a centered row of hotbar buttons near the bottom of the window over a translucent
 * background, and then the selected menu, if any. Each button toggles its menu. The selected menu
 * is exposed as the only sub-renderer, so the IHudRenderer defaults route hover, click and release
 * to it.
 */
package com.galtara.minesettlements.renderer.hud.hotbar;

import com.galtara.minesettlements.renderer.hud.IHudRenderer;
import com.galtara.minesettlements.renderer.hud.Rectangle;
import com.galtara.minesettlements.renderer.hud.hotbar.menus.HotbarMenu;
import com.galtara.minesettlements.renderer.hud.hotbar.menus.IHotbarMenu;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_4587;
import net.minecraft.class_5253;

public class HotbarHudRenderer implements IHudRenderer {
    private Rectangle pos;
    private final class_310 minecraft;
    private final List<HotbarButton> hotbarButtons = new ArrayList<>();
    /**
     * Null when no menu is open, and set by button presses or by setSelectedMenu.
     */
    private IHotbarMenu selectedMenu;

    public HotbarHudRenderer(class_310 minecraft) {
        this.minecraft = minecraft;
        addButton("selection.png", HotbarMenu::new, "Selection");
    }
    private void addButton(String path, BiFunction<class_310, String, IHotbarMenu> menuSupplier, String name) {
        hotbarButtons.add(new HotbarButton(path, button -> {
            // A new menu is built on every press, so toggling depends on the menu's equals: an
            // equal menu closes the current one, and anything else replaces it.
            final IHotbarMenu menu = menuSupplier.apply(minecraft, name);

            if (selectedMenu != null && selectedMenu.equals(menu)) {
                selectedMenu = null;
            }
            else {
                selectedMenu = menu;
            }
        }));
    }

    @Override
    public void render(class_4587 poseStack, int mouseX, int mouseY, float f) {
        // Buttons are 20 wide, placed every 25 pixels, and the row is centered by a width of 25
        // per button.
        int width = hotbarButtons.size() * 25;
        int x = (minecraft.method_22683().method_4486() - width) / 2;
        int y = minecraft.method_22683().method_4502() - 40;
        // With one button in a 480-wide window, x is 227 and the background spans 222 to 252.
        pos = new Rectangle(y - 5, x - 5, minecraft.method_22683().method_4502() - 15, x + hotbarButtons.size() * 25);
        fill(poseStack, pos, class_5253.class_5254.method_27764(155, 99, 49, 15));

        for (final HotbarButton hotbarButton: hotbarButtons) {
            // Each button is positioned before it is drawn, and x then moves 25 pixels for the
            // next one.
            hotbarButton.method_1893(x, y);
            x += 25;
            hotbarButton.method_25394(poseStack, mouseX, mouseY, f);
        }
        if (selectedMenu != null) {
            selectedMenu.render(poseStack, mouseX, mouseY, f);
        }
    }

    @Override
    public List<class_339> getWidgets() {
        // Returns a copy, so callers cannot change the button list.
        return new ArrayList<>(hotbarButtons);
    }

    @Override
    public Rectangle getPos() {
        return pos;
    }

    @Override
    public List<IHudRenderer> getSubHudRenderers() {
        return selectedMenu == null ? IHudRenderer.super.getSubHudRenderers() : ImmutableList.of(selectedMenu);
    }

    public void setSelectedMenu(IHotbarMenu selectedMenu) {
        this.selectedMenu = selectedMenu;
    }
}

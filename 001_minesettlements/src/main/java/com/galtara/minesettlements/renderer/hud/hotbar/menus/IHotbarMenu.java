/*
 * Hotbar menus expose typed HotbarButtons and a name. The default getWidgets hands those buttons
 * to IHudRenderer as a fresh list of class_339, so changes to that list never touch the menu's
 * buttons.
 */
package com.galtara.minesettlements.renderer.hud.hotbar.menus;

import com.galtara.minesettlements.renderer.hud.IHudRenderer;
import com.galtara.minesettlements.renderer.hud.hotbar.HotbarButton;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_339;

public interface IHotbarMenu extends IHudRenderer {
    List<HotbarButton> getButtons();

    @Override
    default List<class_339> getWidgets() {
        return new ArrayList<>(getButtons());
    }

    String getMenuName();

}

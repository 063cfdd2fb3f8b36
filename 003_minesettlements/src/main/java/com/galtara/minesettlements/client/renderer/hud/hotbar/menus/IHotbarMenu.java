/*
 * A hud renderer backed by a list of hotbar buttons and identified by a menu name.
 */
package com.galtara.minesettlements.client.renderer.hud.hotbar.menus;

import com.galtara.minesettlements.client.renderer.hud.IHudRenderer;
import com.galtara.minesettlements.client.renderer.hud.hotbar.HotbarButton;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_339;

public interface IHotbarMenu extends IHudRenderer {

    List<HotbarButton> getButtons();

    @Override
    default List<class_339> getWidgets() {
        // Copied so the widget list stays separate from the menu's own list.
        return new ArrayList<>(this.getButtons());
    }

    String getMenuName();
}

/*
 * Fills a hotbar menu with two work-area buttons, tree cutting first, then animal hunting,
 * appended in that order to the inherited buttons list. Each button pairs a work-area constructor
 * with its matching placing-renderer constructor, an item icon and a tooltip. Clicking a button
 * starts placement through WorkAreaButton's handler. To add another kind of area, add a button
 * whose area and renderer constructors belong together.
 */
package com.galtara.minesettlements.client.renderer.hud.hotbar.menus.workarea;

import com.galtara.minesettlements.client.renderer.hud.hotbar.menus.HotbarMenu;
import com.galtara.minesettlements.client.renderer.workarea.placing.CutDownTreesWorkAreaRenderer;
import com.galtara.minesettlements.client.renderer.workarea.placing.HuntAnimalsWorkAreaRenderer;
import com.galtara.minesettlements.entities.ai.work.area.CutDownTreesWorkArea;
import com.galtara.minesettlements.entities.ai.work.area.HuntAnimalsWorkArea;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;

public class WorkAreaHotbarMenu extends HotbarMenu {
	public WorkAreaHotbarMenu(class_310 minecraft, String name) {
		super(minecraft, name);

		// Constructor references serve directly as the area and renderer factories that
		// WorkAreaButton expects.
		buttons.add(new WorkAreaButton(new class_1799(class_1802.field_8556), CutDownTreesWorkArea::new,
				CutDownTreesWorkAreaRenderer::new,
				"Click somewhere to place this work area, the civilians will break any tree nearby"));

		buttons.add(new WorkAreaButton(new class_1799(class_1802.field_8046), HuntAnimalsWorkArea::new, HuntAnimalsWorkAreaRenderer::new,
				"Click somewhere to place this work area, the civilians will kill any animal nearby"));
	}
}

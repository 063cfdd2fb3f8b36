/*
 * A hotbar button that, when pressed, looks up the client manager and asks its work-area manager
 * to start placing a work area. It hands over two factories: one builds the area from a class_2338
 * value, the other builds the placement preview renderer from the client. The two constructors
 * differ only in the icon, a path string or a class_1799 value, and install the same click
 * handler.
 */
package com.galtara.minesettlements.client.renderer.hud.hotbar.menus.workarea;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.hud.hotbar.HotbarButton;
import com.galtara.minesettlements.client.renderer.workarea.placing.IPlacingWorkAreaRenderer;
import com.galtara.minesettlements.entities.ai.work.area.IWorkArea;

import java.util.function.Function;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_310;

public class WorkAreaButton extends HotbarButton {
	public WorkAreaButton(String path, Function<class_2338, IWorkArea<?>> function,
			Function<class_310, IPlacingWorkAreaRenderer> renderer, String toolTip) {
		super(path, button -> {
			// The manager is fetched inside the handler, at click time, rather than captured when
			// the button is built.
			IClientManager client = IClientManager.getInstance();
			client.getWorkAreaManager().place(function, renderer);
		}, toolTip);
	}

	public WorkAreaButton(class_1799 stack, Function<class_2338, IWorkArea<?>> function,
			Function<class_310, IPlacingWorkAreaRenderer> renderer, String toolTip) {
		super(stack, button -> {
			IClientManager client = IClientManager.getInstance();
			client.getWorkAreaManager().place(function, renderer);
		}, toolTip);
	}
}

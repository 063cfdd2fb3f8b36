/*
 * Draws one request notice as a filled box in the bottom quarter-width strip of the screen,
 * stacked upward by row, with its message wrapped and centred inside. Clicking the notice removes
 * it from the HUD. Callers must call set before each render, because render increments row and
 * would otherwise keep climbing. pos is assigned only in render, so getPos returns null until the
 * first render. Equality compares messages only.
 */
package com.galtara.minesettlements.client.renderer.hud.requests;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.hud.IHudRenderer;
import com.galtara.minesettlements.client.renderer.hud.Rectangle;
import com.galtara.minesettlements.utils.Utils;
import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_4587;
import net.minecraft.class_5253;
import net.minecraft.class_5348;
import net.minecraft.class_5481;

public class RequestsRenderer implements IHudRenderer {
	protected final class_310 minecraft;
	protected Rectangle pos;
	protected final String message;
	protected int row;

	public RequestsRenderer(class_310 minecraft, String message) {
		this.minecraft = minecraft;
		this.message = message;
	}

	public void set(int row) {
		this.row = row;
	}

	@Override
	public void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
		int wWidth = this.minecraft.method_22683().method_4486();
		int wHeight = this.minecraft.method_22683().method_4502();

		// Each box is an eighth of the window height; with a height of 240 and row 0, row becomes
		// 1, height is 30, topPos is 210 and downPos is 235, leaving a 5-pixel gap.
		int height = wHeight / 8;
		row++;

		int topPos = wHeight - height * row;
		int downPos = topPos + height - 5;

		pos = new Rectangle(topPos, 3, downPos, wWidth / 4);

		this.fill(matrixStack, pos, class_5253.class_5254.method_27764(255, 51, 28, 11));
		int width = pos.getRightPos() - pos.getLeftPos();
		// Text wraps at 90% of the box width so lines keep a margin.
		List<class_5481> split = minecraft.field_1772.method_1728(class_5348.method_29430(message), width - width / 10);
		topPos += 2;
		// 9 is the font's line height
		topPos += Utils.topGUIY(height, 9, split.size());
		for (int index = 0; index < split.size(); index++) {
			class_5481 sequence = split.get(index);
			// Each line is centred within the box width plus a 5-pixel offset.
			this.minecraft.field_1772.method_27528(matrixStack, sequence, 5 + Utils.centerGuiX(wWidth / 4 - 3, minecraft.field_1772.method_30880(sequence)), topPos + index * 9, 0xffffff);
		}
	}

	@Override
	public void click(double mouseX, double mouseY, int button) {
		IHudRenderer.super.click(mouseX, mouseY, button);
		// The notice is removed on any click, whatever the button.
		IClientManager.getClientManager(minecraft).getHud().removeRequest(this);
	}

	@Override
	public List<class_339> getWidgets() {
		return ImmutableList.of();
	}

	@Override
	public Rectangle getPos() {
		return pos;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof RequestsRenderer requestsRenderer) {
			return requestsRenderer.getMessage().equals(message);
		}
		return false;
	}
}

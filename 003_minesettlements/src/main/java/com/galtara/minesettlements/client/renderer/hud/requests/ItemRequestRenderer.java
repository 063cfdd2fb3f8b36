/*
 * Request notice that draws the base box and message, then an item icon near the box's lower left
 * corner. Two of them are equal when their messages match and this stack matches the other's
 * method_7909 value.
 */
package com.galtara.minesettlements.client.renderer.hud.requests;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;

public class ItemRequestRenderer extends RequestsRenderer {
	private final class_1799 itemStack;

	public ItemRequestRenderer(class_310 minecraft, String message, class_1799 itemStack) {
		super(minecraft, message);

		this.itemStack = itemStack;
	}

	@Override
	public void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
		super.render(matrixStack, mouseX, mouseY, partialTicks);
		// Must run after super.render, because pos is assigned there; the icon sits 3 pixels in
		// from the left and 19 pixels above the bottom edge.
		minecraft.method_1480().method_27953(itemStack, pos.getLeftPos() + 3, pos.getDownPos() - 19);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ItemRequestRenderer itemRequestRenderer) {
			return itemRequestRenderer.message.equals(message) && itemStack.method_31574(itemRequestRenderer.itemStack.method_7909());
		}
		return false;
	}
}

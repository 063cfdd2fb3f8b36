/*
 * Extends the typewriter message box with a 30-pixel strip of two buttons directly below it. The
 * left half shows choice1 and the right half choice2, each with its own fill colour. Clicking a
 * half passes the client to that choice's consumer, and clicks elsewhere return false. The
 * superclass receives a null consumer, but this class overrides the click handler without calling
 * super, so that consumer is not invoked from here. clickToContinue returns false, so the continue
 * prompt is omitted.
 */
package com.galtara.minesettlements.client.renderer.hud.text;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_5253;

public class ChoiceRenderer extends TextMessageRenderer {
	private final Choice choice1;
	private final Choice choice2;

	public ChoiceRenderer(int x, int y, int width, int height, class_2561 text, class_327 font, class_310 minecraft, Choice choice1, Choice choice2) {
		super(x, y, width, height, text, font, null, minecraft);

		this.choice1 = choice1;
		this.choice2 = choice2;
	}

	@Override
	protected boolean clickToContinue() {
		return false;
	}

	@Override
	public void method_25394(class_4587 pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
		super.method_25394(pPoseStack, pMouseX, pMouseY, pPartialTick);
		// The strip starts at y plus height, and the base render recomputes height on each frame,
		// so the buttons follow the box as it grows.
		method_25294(pPoseStack, field_22760, field_22761 + field_22759, field_22760 + field_22758 / 2, field_22761 + field_22759 + 30, class_5253.class_5254.method_27764(50, 55, 181, 24));
		font.method_1729(pPoseStack, choice1.text, field_22760 + 10, field_22761 + field_22759 + 10, 0xffffff);
		method_25294(pPoseStack, field_22760 + field_22758 / 2, field_22761 + field_22759, field_22760 + field_22758, field_22761 + field_22759 + 30, class_5253.class_5254.method_27764(50, 255, 0, 0));
		font.method_1729(pPoseStack, choice2.text, field_22760 + field_22758 / 2 + 10, field_22761 + field_22759 + 10, 0xffffff);
	}

	/**
	 * Edges are inclusive, so the centre column counts as both halves; the click handler tests the
	 * left half first, so the left choice wins there.
	 */
	public boolean isMouseOver(double pPosX, double pPosY, boolean rightHalf) {
		if (rightHalf) {
			return pPosX >= field_22760 + field_22758 / 2 && pPosX <= field_22760 + field_22758 && pPosY >= field_22761 + field_22759 && pPosY <= field_22761 + field_22759 + 30;
		}

		return pPosX >= field_22760 && pPosX <= field_22760 + field_22758 / 2 && pPosY >= field_22761 + field_22759 && pPosY <= field_22761 + field_22759 + 30;
	}

	@Override
	public boolean method_25405(double pMouseX, double pMouseY) {
		// The strip lies outside the widget's own bounds, so it is added to the hover test for the
		// buttons to count as hovered.
		return super.method_25405(pMouseX, pMouseY) || isMouseOver(pMouseX, pMouseY, false) || isMouseOver(pMouseX, pMouseY, true);
	}

	@Override
	public boolean method_25402(double pMouseX, double pMouseY, int pButton) {
		if (isMouseOver(pMouseX, pMouseY, false)) {
			choice1.consumer.accept(minecraft);
			return true;
		}
		if (isMouseOver(pMouseX, pMouseY, true)) {
			choice2.consumer.accept(minecraft);
			return true;
		}

		return false;
	}

	/**
	 * Pairs a label with the action run, with the client, when that half is clicked.
	 */
	public static class Choice {
		private final Consumer<class_310> consumer;
		private final String text;

		public Choice(String text, Consumer<class_310> consumer) {
			this.text = text;
			this.consumer = consumer;
		}
	}
}

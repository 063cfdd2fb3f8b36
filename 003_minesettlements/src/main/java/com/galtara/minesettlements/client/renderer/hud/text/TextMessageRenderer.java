/*
 * Widget showing a message box whose text is wrapped to the widget width and revealed a character
 * at a time, typewriter-style. By default a "click to continue" prompt is appended. Each render
 * re-wraps the whole string, sets the box height from the line count plus a share of the height
 * given to setHeight, draws the gradient background, then draws fully revealed lines and the
 * partly revealed one. A left click passes the client to the consumer given at construction.
 */
package com.galtara.minesettlements.client.renderer.hud.text;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_4587;
import net.minecraft.class_6382;

public class TextMessageRenderer extends class_339 {
	protected final class_310 minecraft;
	protected final class_327 font;
	private final String totalString;
	private final Consumer<class_310> minecraftConsumer;
	/**
	 * Stays 0 until setHeight is called, which adds no extra padding to the box height.
	 */
	private int wHeight;
	private int delay = 5;
	private int charCount = 0;

	public TextMessageRenderer(int x, int y, int width, int height, class_2561 text, class_327 font, Consumer<class_310> minecraftConsumer, class_310 minecraft) {
		super(x, y, width, height, text);
		this.totalString = text.getString();
		this.font = font;
		this.minecraftConsumer = minecraftConsumer;
		this.minecraft = minecraft;
	}

	public void setHeight(int height) {
		this.wHeight = height;
	}

	@Override
	public void method_25394(class_4587 pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
		List<String> linesWritten = new ArrayList<>();
		int beforeLine = 0;
		int end = 0;

		// Wrap the text at the last space before the line gets too wide
		while (end < totalString.length()) {
			end++;
			// A line overflows once its text comes within 20 pixels of the widget width.
			if (field_22758 - 20 - font.method_1727(totalString.substring(beforeLine, end)) <= 0) {
				int limit = end;
				// Walk back to the last space after the line start so the break falls between
				// words.
				while (end > beforeLine && (end == totalString.length() || totalString.charAt(end) != ' ')) {
					end--;
				}
				// No space was found, so the word is split: with the line starting at 0 and
				// overflowing at 30, end becomes 28 and then 29, giving a 29-character line.
				if (end == beforeLine && totalString.charAt(end) != ' ') {
					end = Math.max(limit - 2, beforeLine);
				}
				// Includes the space in the finished line, so the line lengths add up to the full
				// string length.
				end++;
				String s = totalString.substring(beforeLine, end);
				linesWritten.add(s);
				beforeLine += s.length();
			}
		}

		// Whatever is left, possibly empty, becomes the last line.
		linesWritten.add(totalString.substring(beforeLine));

		if (clickToContinue()) {
			linesWritten.add("");
			linesWritten.add(">Click here to continue<");
		}

		// 9 is the font's line height
		int guiY = 9;

		// Height grows with the line count; for 4 lines and a setHeight of 330, it is 36 + 30 =
		// 66.
		field_22759 = linesWritten.size() * guiY + wHeight / 11;
		this.method_25353(pPoseStack, minecraft, pMouseX, pMouseY);


		int line = 0;
		// max is the budget of revealed characters; each fully drawn line uses up its length.
		int max = charCount;
		int y = guiY;

		for (final String s : linesWritten) {
			if (max < s.length()) {
				break;
			}
			font.method_1729(pPoseStack, s, field_22760 + 10, y, 0xffffff);
			y += guiY;
			line++;
			max -= s.length();
		}

		// Every line is fully shown, so nothing is partial and the reveal stops advancing.
		if (line == linesWritten.size()) {
			return;
		}

		// Typewriter effect: reveal one more character after a short delay, longer at spaces
		if (charCount < totalString.length() + 25) {
			if (delay-- <= 0) {
				// max is below this line's length after the loop, so charAt is in range; a space
				// holds for 6 frames, other characters for 2.
				delay = linesWritten.get(line).charAt(max) == ' ' ? 6 : 2;
				charCount++;
			}
		}

		font.method_1729(pPoseStack, linesWritten.get(line).substring(0, max), field_22760 + 10, y, 0xffffff);
	}

	protected boolean clickToContinue() {
		return true;
	}

	public void method_37020(class_6382 pNarrationElementOutput) {

	}

	@Override
	public boolean method_25402(double pMouseX, double pMouseY, int pButton) {
		// Only button 0 triggers the consumer; other buttons report the click as not handled.
		if (pButton == 0) {
			minecraftConsumer.accept(minecraft);
			return true;
		}

		return false;
	}

	protected void method_25353(class_4587 matrixStack, class_310 minecraft, int mouseX, int mouseY) {
		// Gradient fill over the widget's current bounds, using two fixed colours.
		method_25296(matrixStack, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, -1072689136, -804253680);
	}
}

/*
 * Scrollable list with one button per entry of the registry class_2378.field_11146, each labelled
 * with the block's method_9518 text. Pressing a button casts the client's current screen
 * (field_22740.field_1755) to ChooseBlockScreen and calls finish with that block, so the buttons
 * only work while a ChooseBlockScreen is the open screen. Typing, or a key the search box accepts,
 * clears the rows and re-adds the blocks whose registry id string contains the search text.
 */
package com.galtara.minesettlements.screens.chooseblock;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_4587;
import net.minecraft.class_6379;

import org.jetbrains.annotations.Nullable;

public class ChooseBlockList extends class_4265<ChooseBlockList.Entry> {

	private class_342 search;

	public ChooseBlockList(class_310 minecraft, int width, int height, int top, int bottom, int itemHeight) {
		super(minecraft, width, height, top, bottom, itemHeight);
		this.method_31322(false);
		// Every registered block gets a row at construction, so the list starts unfiltered.
		class_2378.field_11146.method_10220().forEach(b -> {
			// Buttons start 100 left of the list's horizontal centre and, being 100 wide, end
			// exactly at it.
			this.method_25321(Entry.add(this.field_22742 / 2 - 100, b, button -> {
				((ChooseBlockScreen) this.field_22740.field_1755).finish(b);
			}));
		});
	}

	@Override
	public boolean method_25400(char pCodePoint, int pModifiers) {
		// Clearing comes first, the character goes to the box, and the filter below reads the
		// box's updated text.
		this.method_25339();
		this.search.method_25400(pCodePoint, pCodePoint);
		// The test runs on the full id string, e.g. "stone" matches minecraft:stone and also
		// minecraft:stone_bricks; the test is case-sensitive, and empty text keeps every block.
		class_2378.field_11146.method_10220().filter(block -> class_2378.field_11146.method_10221(block).toString().contains(this.search.method_1882())).forEach(b -> {
			this.method_25321(Entry.add(this.field_22742 / 2 - 100, b, button -> {
				((ChooseBlockScreen) this.field_22740.field_1755).finish(b);
			}));
		});

		return true;
	}

	@Override
	public boolean method_25404(int pKeyCode, int pScanCode, int pModifiers) {
		// Editing keys such as backspace and delete change the search text too, so the rows are rebuilt.
		if (!this.search.method_25404(pKeyCode, pScanCode, pModifiers)) {
			return super.method_25404(pKeyCode, pScanCode, pModifiers);
		}
		// Rows are cleared only after the box has accepted the key, so the rebuild sees the edited
		// text.
		this.method_25339();
		class_2378.field_11146.method_10220().filter(block -> class_2378.field_11146.method_10221(block).toString().contains(this.search.method_1882())).forEach(b -> {
			this.method_25321(Entry.add(this.field_22742 / 2 - 100, b, button -> {
				((ChooseBlockScreen) this.field_22740.field_1755).finish(b);
			}));
		});
		return true;
	}

	@Override
	protected int method_25329() {
		return super.method_25329() + 100;
	}

	@Override
	public int method_25322() {
		return 220;
	}

	public void setSearch(class_342 search) {
		this.search = search;
	}

	@Override
	@Nullable
	public class_364 method_25399() {
		return super.method_25336();
	}

	protected static class Entry extends class_4265.class_4266<Entry> {
		private final List<class_339> widgets;


		public static Entry add(int x, class_2248 block, class_4185.class_4241 onPress) {
			// The button is 100 wide and 30 high, with a placeholder y of 0 that rendering
			// replaces.
			return new Entry(ImmutableList.of(new class_4185(x, 0, 100, 30, block.method_9518(), onPress)));
		}

		public Entry(List<class_339> widgets) {
			this.widgets = widgets;
		}

		@Override
		public boolean method_25402(double pMouseX, double pMouseY, int pButton) {
			// Every widget receives the click, and the row always reports it as handled.
			this.widgets.forEach(w -> w.method_25402(pMouseX, pMouseY, pButton));
			return true;
		}

		@Override
		public List<? extends class_6379> method_37025() {
			return this.widgets;
		}

		@Override
		public void method_25343(class_4587 pPoseStack, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
			this.widgets.forEach(w -> {
				// The widget's y follows the row's drawn top on every frame, so clicks line up
				// with the scrolled position.
				w.field_22761 = pTop;
				w.method_25394(pPoseStack, pMouseX, pMouseY, pPartialTick);
			});
		}

		@Override
		public List<? extends class_364> method_25396() {
			return this.widgets;
		}
	}
}

/*
 * Scrollable list of buttons, one per decoration resource and one per custom file name, where
 * pressing a row sends an OpenDecoScreen packet for that resource or name. Resource rows show the
 * resource path with "decoration/" removed, and custom rows show "custom/" followed by the name.
 * The search box must be given through setSearch before input arrives, because typed characters
 * and erase keys clear every row and rebuild them from the arrays kept at construction, keeping
 * only those that contain the box's current text.
 */
package com.galtara.minesettlements.screens.chooseDecoration;

import com.galtara.minesettlements.packets.client.windows.server.OpenDecoScreen;
import com.galtara.minesettlements.packets.networking.Networking;
import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_4587;
import net.minecraft.class_6379;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class ChooseDecorationList extends class_4265<ChooseDecorationList.Entry> {

	/**
	 * Only set through setSearch after construction; method_25400 and the erase-key branch
	 * dereference it, so it must be set before any input reaches this list.
	 */
	private class_342 search;
	private final class_2960[] resources;
	/**
	 * Custom file names kept so that each search can rebuild the custom rows from the full set.
	 */
	private List<String> strings;

	public ChooseDecorationList(class_310 minecraft, int width, int height, int top, int bottom, int itemHeight, class_2960[] resources, List<String> files) {
		super(minecraft, width, height, top, bottom, itemHeight);
		this.method_31322(false);
		this.resources = resources;
		for(class_2960 resource : resources)
			this.method_25321(Entry.add(this.field_22742 / 2 - 200, resource.method_12832().replace("decoration/", ""), button -> {
				Networking.send(new OpenDecoScreen(resource));
			}));
		// Custom rows are added after every resource row, so they always appear below the
		// resources.
		files.forEach(s -> this.method_25321(Entry.add(this.field_22742 / 2 - 200, "custom/" + s, button -> {
			Networking.send(new OpenDecoScreen(s));
		})));
		strings = files;
	}

	@Override
	public boolean method_25400(char pCodePoint, int pModifiers) {
		// Clearing happens before the character reaches the box, and addMatches then reads the
		// box's updated text, so the rows always reflect the text including this character.
		this.method_25339();
		this.search.method_25400(pCodePoint, pCodePoint);
		this.addMatches();
		return true;
	}

	@Override
	public boolean method_25404(int pKeyCode, int pScanCode, int pModifiers) {
		// Erasing keys change the search text too, so the list is rebuilt the same way.
		if(pKeyCode == GLFW.GLFW_KEY_BACKSPACE || pKeyCode == GLFW.GLFW_KEY_DELETE) {
			// Same order as for characters: clear, let the box erase, then rebuild from the
			// shortened text.
			this.method_25339();
			this.search.method_25404(pKeyCode, pScanCode, pModifiers);
			this.addMatches();
			return true;
		}
		// Any other key gets the parent list's default handling and leaves the rows unchanged.
		return super.method_25404(pKeyCode, pScanCode, pModifiers);
	}

	/**
	 * Matching is a case-sensitive substring test. For resources it runs on the full path, still
	 * including "decoration/", and for custom files on the bare name. An empty search text matches
	 * everything, so erasing all text restores the complete list.
	 */
	private void addMatches() {
		for(class_2960 resource : this.resources) {
			if(resource.method_12832().contains(this.search.method_1882()))
				this.method_25321(Entry.add(this.field_22742 / 2 - 200, resource.method_12832().replace("decoration/", ""), button -> {
					Networking.send(new OpenDecoScreen(resource));
				}));
		}
		this.strings.stream().filter(s -> s.contains(this.search.method_1882())).forEach(s -> this.method_25321(Entry.add(this.field_22742 / 2 - 200, "custom/" + s, button -> {
			Networking.send(new OpenDecoScreen(s));
		})));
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

	/**
	 * Row holding a fixed widget list; add always builds it with exactly one button.
	 */
	protected static class Entry extends class_4265.class_4266<Entry> {
		private final List<class_339> widgets;


		public static Entry add(int x, String name, class_4185.class_4241 onPress) {
			// The button is 250 wide and 30 high; its y of 0 is a placeholder, since the render
			// step overwrites it.
			return new Entry(ImmutableList.of(new class_4185(x, 0, 250, 30, new class_2585(name), onPress)));
		}

		public Entry(List<class_339> widgets) {
			this.widgets = widgets;
		}

		@Override
		public boolean method_25402(double pMouseX, double pMouseY, int pButton) {
			// Every widget in the row receives the click, and the row reports it as handled even
			// when none of them was hit.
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
				// The y is rewritten on every render to the row's current top, so clicks are
				// tested against the position where the row was last drawn, which follows
				// scrolling.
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

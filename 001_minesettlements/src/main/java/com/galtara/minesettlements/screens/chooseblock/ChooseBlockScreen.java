/*
 * Screen that lets the player pick a block and then replaces itself with whatever screen the
 * supplied function builds from that block. It lays out a ChooseBlockList under a search field,
 * links the two, and forwards typed characters and keys to the list. The list's buttons reach back
 * to this screen through the client's current screen and call finish.
 */
package com.galtara.minesettlements.screens.chooseblock;

import java.util.function.Function;

import net.minecraft.class_2248;
import net.minecraft.class_2585;
import net.minecraft.class_342;
import net.minecraft.class_437;

public class ChooseBlockScreen extends class_437 {

	/**
	 * Applied once per pick to the chosen block; the screen it returns becomes the open screen.
	 */
	private final Function<class_2248, class_437> prevScreen;
	private class_342 search;
	private ChooseBlockList list;

	public ChooseBlockScreen(Function<class_2248, class_437> screen) {
		super(new class_2585("Choose Block"));
		this.prevScreen = screen;
	}

	@Override
	protected void method_25426() {
		// List from y 50 to the bottom, rows 50 high; the search field above it is 200 by 30 at y
		// 10, at x = field_22789 / 4 * 2.
		this.list = this.method_37063(new ChooseBlockList(this.field_22787, this.field_22789, this.field_22790 - 50, 50, this.field_22790, 50));
		this.search = this.method_37063(new class_342(this.field_22787.field_1772, this.field_22789 / 4 * 2, 10, 200, 30, new class_2585("Search")));

		// Must follow both creations; the list uses this field for every character and key it
		// handles.
		this.list.setSearch(this.search);
	}

	@Override
	public boolean method_25400(char pCodePoint, int pModifiers) {
		return this.list.method_25400(pCodePoint, pModifiers);
	}

	@Override
	public boolean method_25404(int pKeyCode, int pScanCode, int pModifiers) {
		// Keys go through the list too, so erasing refilters it.
		return this.list.method_25404(pKeyCode, pScanCode, pModifiers) || super.method_25404(pKeyCode, pScanCode, pModifiers);
	}

	@Override
	public void method_25393() {
		// Ticks the search field on every screen tick.
		this.search.method_1865();
	}

	public void finish(class_2248 block) {
		// Called from ChooseBlockList's buttons; method_1507 swaps this screen out for the one
		// built from the block.
		this.field_22787.method_1507(this.prevScreen.apply(block));
	}
}

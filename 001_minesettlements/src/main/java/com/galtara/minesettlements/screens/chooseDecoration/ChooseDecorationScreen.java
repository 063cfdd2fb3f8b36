/*
 * Screen that shows a ChooseDecorationList under a search field and passes typed characters and
 * key presses to the list, which does all the filtering. method_25426 creates the list first, then
 * the search field, then links them with setSearch; the list can only filter once that link
 * exists.
 */
package com.galtara.minesettlements.screens.chooseDecoration;

import java.util.List;

import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_342;
import net.minecraft.class_437;

public class ChooseDecorationScreen extends class_437 {

	private final class_2960[] resources;
	private class_342 search;
	private ChooseDecorationList list;
	private final List<String> files;

	public ChooseDecorationScreen(List<class_2960> resources, List<String> files) {
		super(new class_2585("Choose Block"));
		// Resources are copied into an array once here; later searches filter this array.
		this.resources = resources.toArray(class_2960[]::new);
		this.files = files;

	}

	@Override
	protected void method_25426() {

		// List from y 50 to the screen bottom, with rows 50 high; the height passed is field_22790
		// minus the 50 taken by the search area.
		this.list = this.method_37063(new ChooseDecorationList(this.field_22787, this.field_22789, this.field_22790 - 50, 50, this.field_22790, 50, this.resources, this.files));
		// The x uses integer division before multiplying, e.g. field_22789 = 854 gives 854 / 4 =
		// 213, then 426; the field is 200 by 30 at y 10.
		this.search = this.method_37063(new class_342(this.field_22787.field_1772, this.field_22789 / 4 * 2, 10, 200, 30, new class_2585("Search")));

		this.list.setSearch(this.search);
	}

	@Override
	public boolean method_25400(char pCodePoint, int pModifiers) {
		// The list both updates the search field and rebuilds its rows, so the character is not
		// sent to the field separately.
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
}

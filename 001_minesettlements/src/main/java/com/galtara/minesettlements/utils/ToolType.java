/*
 * Five tool kinds, linking items and block states to tools. getItemToolType classifies an item by
 * its class, and matches compares that result to a wanted type. getInGameItemsOfType gives the
 * RegistryItems list for a type, and getBestToolTypeForBlock picks a type from block tags.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.constants.RegistryItems;

import java.util.List;

import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public enum ToolType {
  Axe, Pickaxe, Shovel, Hoe, Sword;
	public List<class_1792> getInGameItemsOfType() {
		// The switch covers all five constants, so it needs no default.
		return switch (this) {
			case Axe -> RegistryItems.AXES;
			case Hoe -> RegistryItems.HOES;
			case Shovel -> RegistryItems.SHOVELS;
			case Pickaxe -> RegistryItems.PICKAXES;
			case Sword -> RegistryItems.SWORDS;
		};
	}

	public static ToolType getItemToolType(class_1792 item) {
		// Items of none of the five classes give null.
		if (item instanceof class_1810) return Pickaxe;
		else if (item instanceof class_1743) return Axe;
		else if (item instanceof class_1821) return Shovel;
		else if (item instanceof class_1794) return Hoe;
		else if (item instanceof class_1829) return Sword;
		else return null;
	}

	public static boolean matches(ToolType type, class_1799 stack) {
		// With a null type, this is true for any stack whose item has no tool type.
		return getItemToolType(stack.method_7909()) == type;
	}

	public static ToolType getBestToolTypeForBlock(class_2680 state) {
		// Tags are tested in order Axe, Pickaxe, Shovel, so a state with several tags gets the
		// first one. A state with none falls back to Hoe.
		if (state.method_26164(class_3481.field_33713)) return Axe;
		if (state.method_26164(class_3481.field_33715)) return Pickaxe;
		if (state.method_26164(class_3481.field_33716)) return Shovel;
		return Hoe;
	}
}

/*
 * Small shared helpers: random picks from an array or list, GUI centring, and converting a
 * class_2338 to a class_243.
 */
package com.galtara.minesettlements.utils;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_243;

public class Utils {

	private static final Random random = new Random();
	public static <O> O getRandomItemFromArray(O[] items) {
		// An empty array makes nextInt(0) throw IllegalArgumentException, and getRandomItemFromReg
		// does the same for an empty list.
		return items[random.nextInt(items.length)];
	}

	public static int centerGuiX(int containerWidth, int guiWidth) {
		// Integer division: a container of 427 and a GUI of 176 give 125. A wider GUI gives a
		// negative offset, such as (100-176)/2 = -38.
		return (containerWidth - guiWidth) / 2;
	}

	public static class_1792 getRandomItemFromReg(List<class_1792> reg) {
		return reg.get(random.nextInt(reg.size()));
	}

	public static class_243 fromBlockPos(class_2338 pos) {
		if (pos == null) return null;
		return new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260());
	}
}

/*
 * Block-state checks used to choose a target position. getRightPos keeps the given position when
 * the block there passes canBeReplaced, and otherwise steps one block in the given direction.
 */
package com.galtara.minesettlements.utils;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

public class WorldUtils {
	public static boolean isFluid(class_2680 state) {
		// True whenever the state's fluid state does not report method_15769.
		return !state.method_26227().method_15769();
	}

	public static boolean canBeReplaced(class_1799 inHand, class_2680 state) {
		// Both parts must hold: the state's method_26207 passes method_15800, and the hand stack
		// either reports method_7960 or matches the block's own item.
		return state.method_26207().method_15800()
				&& (inHand.method_7960() || inHand.method_31574(state.method_26204().method_8389()));
	}

	public static class_2338 getRightPos(class_1937 l, class_3965 hitResult) {
		return getRightPos(l, hitResult.method_17777(), hitResult.method_17780());
	}

	public static class_2338 getRightPos(class_1937 l, class_2338 pos, class_2350 dir) {
		// class_1799.field_8037 is the hand stack here, so the outcome depends only on the block
		// at pos.
		return canBeReplaced(class_1799.field_8037, l.method_8320(pos))
				? pos
				: pos.method_10093(dir);
	}

}

/*
 * Builds the default state of a class_2354 block at a position, with its four side properties and
 * field_12508 computed from its surroundings. Neighbours and fluid are read through a class_1922,
 * and the world is not changed. For each side, the block's method_10184 receives the neighbour
 * state, the neighbour's method_26206 result for the face turned back toward this position, and
 * that same facing.
 */
package com.galtara.minesettlements.utils;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3612;

public class BlockStatePlacementUtils {
	public static class_2680 placeFence(class_1922 blockGetter, class_2338 blockPos, class_2354 block) {
		// Only the fluid at the position itself is read; the neighbours' fluids play no part.
		class_3610 fluidState = blockGetter.method_8316(blockPos);
		class_2338 northPos = blockPos.method_10095();
		class_2338 eastPos = blockPos.method_10078();
		class_2338 southPos = blockPos.method_10072();
		class_2338 westPos = blockPos.method_10067();
		class_2680 northState = blockGetter.method_8320(northPos);
		class_2680 eastState = blockGetter.method_8320(eastPos);
		class_2680 southState = blockGetter.method_8320(southPos);
		class_2680 westState = blockGetter.method_8320(westPos);
		// field_12508 is true only when that fluid's type is exactly class_3612.field_15910; each
		// side pairs its neighbour with the opposite direction, e.g. the north neighbour with
		// field_11035.
		return block.method_9564().method_11657(class_2741.field_12489, block.method_10184(northState, northState.method_26206(blockGetter, northPos, class_2350.field_11035), class_2350.field_11035)).method_11657(class_2741.field_12487, block.method_10184(eastState, eastState.method_26206(blockGetter, eastPos, class_2350.field_11039), class_2350.field_11039)).method_11657(class_2741.field_12540, block.method_10184(southState, southState.method_26206(blockGetter, southPos, class_2350.field_11043), class_2350.field_11043)).method_11657(class_2741.field_12527, block.method_10184(westState, westState.method_26206(blockGetter, westPos, class_2350.field_11034), class_2350.field_11034)).method_11657(class_2741.field_12508, fluidState.method_15772() == class_3612.field_15910);
	}
}

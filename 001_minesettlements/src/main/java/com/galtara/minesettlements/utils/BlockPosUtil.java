/*
 * Static helpers for placing buildings: tests on the six neighbours of a position, choosing a
 * target position relative to a civilian, and rotating block states, positions and offsets. Every
 * rotation switch matches 0, 90 and 180 exactly and sends any other value, such as 270, 360 or
 * -90, to the default branch. rotateBlockState hands class_2354 blocks to
 * BlockStatePlacementUtils.placeFence, and for class_2281 blocks it reads the neighbouring blocks
 * in the world to set field_12506.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2745;

public class BlockPosUtil {

	/**
	 * Order matters in getRightBuildingPos: when two directions tie, the one earlier in this array
	 * is kept.
	 */
	private static class_2350[] HORIZONTAL_DIRECTIONS = new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039};

	public static boolean noSideBlock(class_1937 level, class_2338 pos) {
		// True only when all six neighbours report method_26215; any other neighbour makes it
		// false.
		return level.method_8320(pos.method_10095()).method_26215() && level.method_8320(pos.method_10072()).method_26215() && level.method_8320(pos.method_10067()).method_26215() && level.method_8320(pos.method_10078()).method_26215() && level.method_8320(pos.method_10084()).method_26215() && level.method_8320(pos.method_10074()).method_26215();
	}

	public static boolean anySideBlock(class_1937 level, class_2338 pos) {
		// Exactly the negation of noSideBlock: true as soon as one neighbour does not report
		// method_26215.
		return !level.method_8320(pos.method_10095()).method_26215() || !level.method_8320(pos.method_10072()).method_26215() || !level.method_8320(pos.method_10067()).method_26215() || !level.method_8320(pos.method_10078()).method_26215() || !level.method_8320(pos.method_10084()).method_26215() || !level.method_8320(pos.method_10074()).method_26215();
	}

	/**
	 * Returns the given pos itself, not the neighbour that was found, when any of the six
	 * neighbours does not report method_26215, and null otherwise; the order of the checks does
	 * not change the result.
	 */
	public static class_2338 getSideBlock(class_1937 level, class_2338 pos) {
		if (!level.method_8320(pos.method_10095()).method_26215()) {
			return pos;
		}
		else if (!level.method_8320(pos.method_10074()).method_26215()) {
			return pos;
		}
		else if (!level.method_8320(pos.method_10067()).method_26215()) {
			return pos;
		}
		else if (!level.method_8320(pos.method_10072()).method_26215()) {
			return pos;
		}
		else if (!level.method_8320(pos.method_10078()).method_26215()) {
			return pos;
		}
		else if (!level.method_8320(pos.method_10084()).method_26215()) {
			return pos;
		}
		return null;
	}

	public static class_2338 getRightBuildingPos(EntityCivilian civilian, class_2338 pos, int range) {
		double distance1 = 0, distance;
		class_2350 direction = null;
		class_2338 civilianPos = civilian.method_24515();
		// method_10262 gives a squared distance, so the range 6 < dist < 25 covers about 2.45 to 5
		// blocks; e.g. a civilian 3 blocks away (dist 9) gets its own position back.
		double dist = civilianPos.method_10262(pos);
		// area suitable for use:
		if (dist > 6 && dist < 25) {
			return civilianPos;
		}
		// Picks the horizontal neighbour of the civilian that lies farthest from pos. Since at
		// most one neighbour can coincide with pos, at least one distance is above 0, so direction
		// is never null after this loop.
		for (class_2350 dir : HORIZONTAL_DIRECTIONS) {
			class_2338 bp = civilianPos.method_10093(dir);
			distance = pos.method_10262(bp);
			if (distance > distance1) {
				direction = dir;
				distance1 = distance;
			}
		}
		// pos is moved range blocks in that direction. E.g. civilian (0,0,0), pos (10,0,0): the
		// (-1,0,0) neighbour has 121, the largest, so range 3 gives (7,0,0). With range <= 0, pos
		// is returned unchanged.
		for (int i = 0; i < range; i++) {
			pos = pos.method_10093(direction);
		}
		return pos;
	}

	public static class_2680 rotateBlockState(int rotation, class_2680 state, class_1937 level, class_2338 pos, class_243 entityPos) {
		// For 90 and 270 only, the field_12496 value is swapped between field_11048 and
		// field_11051; field_11052 stays as it is.
		if ((rotation == 90 || rotation == 270) && state.method_28498(class_2741.field_12496) && state.method_11654(class_2741.field_12496) != class_2350.class_2351.field_11052) {
			state = state.method_11657(class_2741.field_12496, state.method_11654(class_2741.field_12496) == class_2350.class_2351.field_11048 ? class_2350.class_2351.field_11051 : class_2350.class_2351.field_11048);
		}
		if (state.method_26204() instanceof class_2354 fence) {
			// The state is rebuilt from the neighbours, so any rotation applied above is not kept
			// for these blocks.
			return BlockStatePlacementUtils.placeFence(level, pos, fence);
		}
		else if (state.method_26204() instanceof class_2281) {
			// The facing is rotated first, and the two sides are then taken relative to the new
			// facing.
			class_2350 direction = rotateDirection(rotation, state.method_11654(class_2741.field_12481));
			class_2338 left = pos.method_10093(direction.method_10160()), right = pos.method_10093(direction.method_10170());
			class_2745 type;
			// The method_10160 side is checked first, so when the same block sits on both sides
			// the result is field_12571.
			if (level.method_8320(left).method_27852(state.method_26204())) {
				type = class_2745.field_12571;
			}
			else if (level.method_8320(right).method_27852(state.method_26204())) {
				type = class_2745.field_12574;
			}
			else {
				type = class_2745.field_12569;
			}
			return state.method_11657(class_2741.field_12481, direction).method_11657(class_2741.field_12506, type);
		}
		else if (state.method_28498(class_2741.field_12481)) {
			// Any other state with field_12481 only has that facing rotated; a state without it is
			// returned with at most its axis changed.
			return state.method_11657(class_2741.field_12481, rotateDirection(rotation, state.method_11654(class_2741.field_12481)));
		}
		return state;
	}

	/**
	 * 90 turns with method_10170, 180 takes the opposite, and any other value except 0 turns with
	 * method_10160.
	 */
	private static class_2350 rotateDirection(int rotation, class_2350 base) {
		return switch (rotation) {
			case 0 -> base;
			case 90 -> base.method_10170();
			case 180 -> base.method_10153();
			default -> base.method_10160();
		};

	}

	public static class_2338 getBuildingPosRotated(int rotation, class_2338 buildingPos) {
		return switch (rotation) {
			// y is negated in every branch; e.g. (1,2,3) gives (-1,-2,-3) at 0, (3,-2,-1) at 90,
			// (1,-2,3) at 180 and (-3,-2,1) otherwise.
			case 0 -> new class_2338(-buildingPos.method_10263(), -buildingPos.method_10264(), -buildingPos.method_10260());
			case 90 -> new class_2338(buildingPos.method_10260(), -buildingPos.method_10264(), -buildingPos.method_10263());
			case 180 -> new class_2338(buildingPos.method_10263(), -buildingPos.method_10264(), buildingPos.method_10260());
			default -> new class_2338(-buildingPos.method_10260(), -buildingPos.method_10264(), buildingPos.method_10263());
		};
	}

	public static class_2338 rotateBlockPos(int rotation, class_2338 pos, class_2382 vec) {
		return switch (rotation) {
			// vec's y is always kept; e.g. pos (0,0,0) and vec (1,2,3) give (1,2,3) at 0, (-3,2,1)
			// at 90, (-1,2,-3) at 180 and (3,2,-1) otherwise.
			case 0 -> pos.method_10081(vec);
			case 90 -> pos.method_10069(-vec.method_10260(), vec.method_10264(), vec.method_10263());
			case 180 -> pos.method_10069(-vec.method_10263(), vec.method_10264(), -vec.method_10260());
			default -> pos.method_10069(vec.method_10260(), vec.method_10264(), -vec.method_10263());
		};
	}
}

/*
 * Helpers that bring a Civilian close enough to a target. canInteractWithBlock compares
 * civilian.method_5649 at the target's coordinates with class_3532.method_34954 of the distance.
 * Each walkTo overload runs that check and, when it fails, asks the civilian's movement control to
 * moveNear the target.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_3532;

public class CivilianUtils {
	public static boolean canInteractWithBlock(Civilian civilian, class_2338 pos, int distance) {
		return civilian.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) <= class_3532.method_34954(distance);
	}

	public static boolean walkTo(Civilian civilian, class_2338 pos, int distance) {
		boolean b = CivilianUtils.canInteractWithBlock(civilian, pos, distance);
		// A new moveNear is issued only after the movement control reports finished, so calling
		// this every tick does not restart a running move. The returned flag is the check from
		// before any move starts.
		if (!b) {
			if ((civilian.getMovementControl().finished())) {
				civilian.getMovementControl().moveNear(pos, distance, 0.5d);
			}
		}
		return b;
	}

	public static boolean walkTo(Civilian civilian, class_1309 entity, int distance) {
		// The entity is tested at its method_24515 position, but the move is sent to the entity
		// itself.
		boolean b = CivilianUtils.canInteractWithBlock(civilian, entity.method_24515(), distance);
		if (!b) {
			if ((civilian.getMovementControl().finished())) {
				civilian.getMovementControl().moveNear(entity, distance, 0.5d);
			}
		}
		return b;
	}
}

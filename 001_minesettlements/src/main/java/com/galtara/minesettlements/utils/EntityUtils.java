/*
 * Helpers that test whether a mob is within a block range of a position and ask its navigation to
 * walk there. isLivingAtSiteWithMove starts moving only when the mob is out of range and then
 * checks again at once, so it keeps returning false until a later call finds the mob has arrived.
 */
package com.galtara.minesettlements.utils;

import net.minecraft.class_1308;
import net.minecraft.class_2338;
import net.minecraft.class_3532;

public class EntityUtils {
	public static boolean isLivingAtSiteWithMove(class_1308 mob, class_2338 pos, int range, double speed) {
		if (!EntityUtils.isLivingAtSite(mob, pos, range)) {
			EntityUtils.moveEntityToBlockPos(mob, pos, speed);
		}
		return EntityUtils.isLivingAtSite(mob, pos, range);
	}

	public static boolean isLivingAtSite(class_1308 mob, class_2338 pos, int range) {
		// Squared distances are compared, which avoids a square root; e.g. range 4 accepts any
		// squared distance up to 16.
		return pos.method_10262(mob.method_24515()) <= class_3532.method_34954(range);
	}

	public static boolean moveEntityToBlockPos(class_1308 mob, double x, double y, double z, double speed) {
		// Returns the navigation's own boolean from method_6337.
		return mob.method_5942().method_6337(x, y, z, speed);
	}

	public static boolean moveEntityToBlockPos(class_1308 mob, class_2338 pos, double speed) {
		// Uses the block's integer corner coordinates, not its centre.
		return EntityUtils.moveEntityToBlockPos(mob, pos.method_10263(), pos.method_10264(), pos.method_10260(), speed);
	}
}

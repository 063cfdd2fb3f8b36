/*
 * Sends the civilian toward a random position from findRandomPos(3) at speed 0.1, starting only
 * when method_6357 on its navigation returns true.
 */
package com.galtara.minesettlements.entities.civilians.goals;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.entities.civilians.pathfinding.CivilianNavigation;

import net.minecraft.class_1352;

public class CivilianWanderAroundGoal extends class_1352 {


	private final EntityCivilian civilian;

	public CivilianWanderAroundGoal(EntityCivilian civilian) {
		this.civilian = civilian;
	}

	@Override
	public boolean method_6264() {
		return this.civilian.getNavigation().method_6357();
	}

	@Override
	public void method_6269() {
		CivilianNavigation navigation = this.civilian.getNavigation();
		navigation.moveTo(navigation.findRandomPos(3), 0.1);
	}

}

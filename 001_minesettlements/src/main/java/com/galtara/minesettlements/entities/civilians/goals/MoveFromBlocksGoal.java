/*
 * Moves the civilian toward a random position from findRandomPos(5) whenever the block state at
 * its method_33575 position does not satisfy method_26215.
 */
package com.galtara.minesettlements.entities.civilians.goals;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.class_1352;

public class MoveFromBlocksGoal extends class_1352 {

	private final EntityCivilian civilian;

	public MoveFromBlocksGoal(EntityCivilian civilian) {
		this.civilian = civilian;
	}

	@Override
	public boolean method_6264() {
		return !this.civilian.field_6002.method_8320(this.civilian.method_33575()).method_26215();
	}

	@Override
	public void method_6269() {
		super.method_6269();
		this.civilian.getNavigation().moveTo(this.civilian.getNavigation().findRandomPos(5));
	}
}

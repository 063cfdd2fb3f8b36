/*
 * Makes the civilian move away with argument 3 when method_6065 is non-null or any of
 * method_40071, method_5809 or method_5757 is true.
 */
package com.galtara.minesettlements.entities.civilians.goals;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.class_1352;

public class PanicGoal extends class_1352 {
	private final EntityCivilian civilian;

	public PanicGoal(EntityCivilian civilian) {
		this.civilian = civilian;
	}

	@Override
	public boolean method_6264() {
		return this.civilian.method_6065() != null || this.civilian.method_40071() || this.civilian.method_5809() || this.civilian.method_5757();
	}

	@Override
	public void method_6269() {
		this.civilian.getNavigation().moveAway(3);
	}

}

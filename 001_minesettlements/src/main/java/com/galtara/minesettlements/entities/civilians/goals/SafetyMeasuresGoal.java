/*
 * Reacts to hazards near the civilian through its brain. A field_10164 block or a block in tag
 * field_21952, found by method_25997 with arguments 1 and 1, is handled once at start. A fall
 * keeps the goal running until waterDrop is called.
 */
package com.galtara.minesettlements.entities.civilians.goals;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.class_1352;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3481;

public class SafetyMeasuresGoal extends class_1352 {
	private final EntityCivilian civilian;

	boolean falling;

	class_2338 inFire;
	class_2338 lava;

	public SafetyMeasuresGoal(EntityCivilian civilian) {
		this.civilian = civilian;
	}

	@Override
	public boolean method_6264() {
		this.falling = this.civilian.field_6017 > 2.5f;
		// When a search finds nothing, the field is stored as null, which method_6264 reads as no
		// hazard.
		this.inFire = class_2338.method_25997(this.civilian.method_24515(), 1, 1, pos -> this.civilian.field_6002.method_8320(pos).method_26164(class_3481.field_21952)).orElse(null);
		this.lava = class_2338.method_25997(this.civilian.method_24515(), 1, 1, pos -> this.civilian.field_6002.method_8320(pos).method_27852(class_2246.field_10164)).orElse(null);
		return this.falling || this.lava != null || this.inFire != null;
	}

	@Override
	public void method_6269() {
		if(this.lava != null){
			this.civilian.getAIBrain().waterOnLava(this.lava);
			this.lava = null;
		}
		if(this.inFire != null){
			this.civilian.getAIBrain().breakBlock(this.inFire);
			this.inFire = null;
		}
	}

	@Override
	public boolean method_6266() {
		// Only a fall keeps the goal active; with a start threshold of 2.5 and a stop threshold of
		// 1.5, a value of 2.0 neither starts the goal nor ends it.
		return this.falling;
	}

	@Override
	public void method_6268() {
		if(this.civilian.field_6017 < 1.5f) {
			this.civilian.getAIBrain().waterDrop();
			this.falling = false;
		}
	}
}

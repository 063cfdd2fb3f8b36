/*
 * Drives a civilian's share of its build request, and only runs while the brain has a request and
 * both toPlace and toBreak are empty. Each method_6268 call advances the request one step. When a
 * step reports no progress, a request already finishing goes to the settlement once every brain in
 * it has emptied both queues; otherwise finish is called on it.
 */
package com.galtara.minesettlements.entities.civilians.goals;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.entities.civilians.building.BuildRequest;

import net.minecraft.class_1352;

public class BuildAITask extends class_1352 {
	private final EntityCivilian civilian;


	public BuildAITask(EntityCivilian civilian) {
		this.civilian = civilian;
	}

	@Override
	public boolean method_6264() {
		BasicAI<?> brain = this.civilian.getAIBrain();
		return brain != null && brain.getBuildRequest() != null && brain.toPlace.size() == 0 && brain.toBreak.size() == 0;
	}

	@Override
	public void method_6268() {
		BasicAI<?> brain = this.civilian.getAIBrain();
		BuildRequest br = brain.getBuildRequest();
		if(!br.executeStep(brain)){
			if(br.isFinishing()){
				boolean finished = true;
				for(BasicAI<?> brBrain : br.getBrains().values()){
					if(brBrain.toBreak.size() > 0 || brBrain.toPlace.size() > 0){
						finished = false;
						break;
					}
				}
				if(finished)
					brain.getSettlement().finishBuildRequest(br);
			}else{
				br.finish();
			}
		}
	}

}

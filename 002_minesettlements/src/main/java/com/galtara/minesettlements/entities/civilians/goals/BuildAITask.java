/*
 * Runs one civilian's part of a shared build request. Each call to m_8037_ asks the request to
 * execute one step with this civilian's brain; a false result either calls finish() or, once the
 * request is finishing, passes it to the settlement when no brain in the request has blocks left
 * to place or break.
 */
package com.galtara.minesettlements.entities.civilians.goals;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.entities.civilians.building.BuildRequest;

import net.minecraft.world.entity.ai.goal.Goal;

public class BuildAITask extends Goal
{
	private final EntityCivilian civilian;
	
	public BuildAITask(EntityCivilian civilian)
	{
		this.civilian = civilian;
	}
	
	@Override
	public boolean m_8036_()
	{
		BasicAI<?> brain = civilian.getAIBrain();
		// Steps run only while this brain has nothing queued in toPlace or toBreak.
		return brain != null && brain.getBuildRequest() != null && brain.toPlace.size() == 0 && brain.toBreak.size() == 0;
	}

	@Override
	public void m_8037_()
	{
		BasicAI<?> brain = civilian.getAIBrain();
		BuildRequest br = brain.getBuildRequest();
		if(!br.executeStep(brain))
		{
			if(br.isFinishing())
			{
				boolean finished = true;
				// Any brain with queued work leaves the request open, and this check repeats on a
				// later call.
				for(BasicAI<?> brBrain : br.getBrains().values())
				{
					if(brBrain.toBreak.size() > 0 || brBrain.toPlace.size() > 0)
					{
						finished = false;
						break;
					}
				}

				if(finished) brain.getSettlement().finishBuildRequest(br);

				return;
			}
			br.finish();
		}
	}
}

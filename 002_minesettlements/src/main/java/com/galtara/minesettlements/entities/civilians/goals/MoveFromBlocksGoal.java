/*
 * Sends the civilian to a random position from findRandomPos(5) whenever the block state at its
 * m_146901_ position fails m_60795_.
 */
package com.galtara.minesettlements.entities.civilians.goals;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.world.entity.ai.goal.Goal;

public class MoveFromBlocksGoal extends Goal
{
	private final EntityCivilian civilian;
	
	public MoveFromBlocksGoal(EntityCivilian civilian)
	{
		this.civilian = civilian;
	}
	
	@Override
	public boolean m_8036_()
	{
		return !civilian.f_19853_.m_8055_(civilian.m_146901_()).m_60795_();
	}
	
	@Override
	public void m_8056_()
	{
		super.m_8056_();
		// No speed is passed here, unlike the 0.2 used by the wander goal.
		civilian.getNavigation().moveTo(civilian.getNavigation().findRandomPos(5));
	}
}

/*
 * Sends the civilian toward a random position from its navigation, at speed 0.2, whenever the
 * navigation's m_26571_ check holds.
 */
package com.galtara.minesettlements.entities.civilians.goals;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.entities.civilians.pathfinding.CivilianNavigation;

import net.minecraft.world.entity.ai.goal.Goal;

public class CivilianWanderAroundGoal extends Goal
{
	private final EntityCivilian civilian;

    public CivilianWanderAroundGoal(EntityCivilian civilian)
    {
		this.civilian = civilian;
    }

	@Override
	public boolean m_8036_()
	{
		return civilian.getNavigation().m_26571_();
	}

	@Override
	public void m_8056_()
	{
		CivilianNavigation navigation = civilian.getNavigation();
		// The random position comes from findRandomPos with argument 3, against 5 in
		// MoveFromBlocksGoal.
		navigation.moveTo(navigation.findRandomPos(3), 0.2);
	}
}

/*
 * Reacts to three hazards around a civilian: a fall, with f_19789_ above 2.5; a block in tag
 * f_13076_; and a Blocks.f_49991_ block. The blocks are found by BlockPos.m_121930_ with ranges 1
 * and 1 around m_142538_. m_8036_ stores what it detects and m_8056_ hands it to the brain. A fall
 * returns early, so the other two are left for a later run.
 */
package com.galtara.minesettlements.entities.civilians.goals;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public class SafetyMeasuresGoal extends Goal
{
	private final EntityCivilian civilian;
	boolean falling;
	BlockPos inFire, lava;
    public SafetyMeasuresGoal(EntityCivilian civilian)
    {
		this.civilian = civilian;
    }

	@Override
	public boolean m_8036_()
	{
		falling = civilian.f_19789_ > 2.5;
		AABB bb = new AABB(civilian.m_146901_().m_142082_(1, 1, 1), civilian.m_142538_().m_142082_(-1, -1, -1));
		inFire = BlockPos.m_121930_(civilian.m_142538_(), 1, 1, b -> civilian.f_19853_.m_8055_(b).m_204336_(BlockTags.f_13076_)).orElse(null);
		lava = BlockPos.m_121930_(civilian.m_142538_(), 1, 1, b -> civilian.f_19853_.m_8055_(b).m_60713_(Blocks.f_49991_)).orElse(null);
		return falling || lava != null || inFire != null;
	}

	@Override
	public void m_8056_()
	{
		if(falling)
		{
			civilian.getAIBrain().waterDrop();
			return;
		}
		if(lava != null)
		{
			civilian.getAIBrain().waterOnLava(lava);
			// Positions are cleared once handed to the brain; m_8036_ recomputes all three values
			// on each check anyway.
			lava = null;
		}
		if(inFire != null)
		{
			civilian.getAIBrain().breakBlock(inFire);
			inFire = null;
		}
	}
}

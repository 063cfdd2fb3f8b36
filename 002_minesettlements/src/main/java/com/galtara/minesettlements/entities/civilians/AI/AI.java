package com.galtara.minesettlements.entities.civilians.AI;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.core.BlockPos;

/**
 * Factory that builds a job's BasicAI for a civilian and an optional chest position.
 */
public interface AI {
    BasicAI idk(Job job, EntityCivilian civilian, BlockPos pos);
}

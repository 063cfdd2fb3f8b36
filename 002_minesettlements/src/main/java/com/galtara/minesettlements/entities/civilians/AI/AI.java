/*
 * Factory contract turning a job, civilian and position into that job's BasicAI.
 */
package com.galtara.minesettlements.entities.civilians.AI;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.class_2338;

public interface AI {
    BasicAI idk(Job job, EntityCivilian civilian, class_2338 pos);
}

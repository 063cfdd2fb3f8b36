/*
 * Civilian jobs, each holding a constructor reference that builds its AI from the job, civilian
 * and chest position. Saved brains are reloaded by position in values(), so constant order
 * matters.
 */
package com.galtara.minesettlements.entities.civilians.AI;

import com.galtara.minesettlements.entities.civilians.AI.civilian.crafter.CrafterAI;
import com.galtara.minesettlements.entities.civilians.AI.civilian.lumberjack.LumberjackAI;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.class_2338;

public enum Job {
    NONE(BasicAI::new),
    LUMBERJACK(LumberjackAI::new),
    CRAFTER(CrafterAI::new);

    final AI ai;

    Job(AI ai) {
        this.ai = ai;
    }

    public BasicAI<?> getAi(EntityCivilian civilian, class_2338 chest) {
        return ai.idk(this, civilian, chest);
    }
}

/*
 * Contract for an incremental building job: callers run executeStep once per action with a
 * builder's brain, persist the job through serialize, and track builders by civilian id.
 */
package com.galtara.minesettlements.entities.civilians.building;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;

import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2487;

public interface BuildRequest
{
    boolean executeStep(BasicAI<?> civilian);

    class_2487 serialize();

    void finish();

    boolean isFinishing();

    boolean equals(Object object);

    Map<Integer, BasicAI<?>> getBrains();

    class_2338 getBePos();

    void addBuilder(BasicAI<?> builderBrain);
}

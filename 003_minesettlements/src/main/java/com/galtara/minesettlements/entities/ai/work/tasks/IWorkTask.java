/*
 * Contract for a civilian's work job, driven step by step through the default tick().
 */
package com.galtara.minesettlements.entities.ai.work.tasks;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.work.area.IWorkArea;

public interface IWorkTask {

    /**
     * finished() is checked first, so a completed task only removes the civilian from its work
     * area and never runs another step.
     */
    default void tick() {
        if (finished()) {
            getWorkArea().removeCivilian(getCivilian());
        } else if (canExecuteNextStep(getCivilian())) {
            executeStep();
        }
    }

    boolean finished();

    boolean canExecuteNextStep(Civilian civilian);

    void executeStep();

    Civilian getCivilian();

    IWorkArea getWorkArea();

}

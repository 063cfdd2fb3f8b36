/*
 * Work task for one animal: each step sets it as the civilian's target through method_5980, a step
 * only runs while method_5968 returns null, and the task ends when method_29504 on the animal is
 * true.
 */
package com.galtara.minesettlements.entities.ai.work.tasks;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.work.area.WorkArea;

import net.minecraft.class_1429;

public class HuntAnimalsWorkTask extends WorkTask {

    private final class_1429 target;

    public HuntAnimalsWorkTask(Civilian civilian, WorkArea area, class_1429 animal) {
        super(civilian, area);
        this.target = animal;
    }

    @Override
    public boolean finished() {
        return target.method_29504();
    }

    @Override
    public boolean canExecuteNextStep(Civilian civilian) {
        return civilian.method_5968() == null;
    }

    @Override
    public void executeStep() {
        // AttackGoal clears this target with method_5980(null) once the animal's method_5805 is
        // false, which lets canExecuteNextStep pass again.
        civilian.method_5980(target);
    }

}

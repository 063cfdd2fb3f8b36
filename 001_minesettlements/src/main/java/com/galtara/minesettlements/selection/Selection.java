/*
 * The common contract for block selections: a start given at construction, a second position fed
 * in repeatedly, the resulting block list, the click that confirms the selection, and the task
 * that gets sent.
 */
package com.galtara.minesettlements.selection;

import com.galtara.minesettlements.entities.ai.tasks.Task;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public abstract class Selection {
    /**
     * Calls an abstract method during construction, so a subclass's selectStartBlock must not rely
     * on that subclass's field initializers or constructor body.
     */
    public Selection(class_2338 start) {
        this.selectStartBlock(start);
    }


    public abstract void selectStartBlock(class_2338 pos);

    public abstract void selectSecondPos(class_2338 secondPos);

    public abstract List<class_2338> getPositions();

    public abstract class_2338 getStartPos();


    public abstract SelectionManager.Click getClickType();

    public abstract Task<?> createTask(class_1937 level);

    /**
     * SelectionManager sends a selection straight after starting it when this returns false.
     */
    public boolean requiresTwoPositions() {
        return true;
    }
}

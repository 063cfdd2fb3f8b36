/*
 * Contract for a two-point selection: set a start and a second position, list the covered
 * positions, report which click it answers to, and build an ITask for a level.
 */
package com.galtara.minesettlements.client.selection;

import com.galtara.minesettlements.entities.ai.tasks.ITask;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface ISelection {
    void selectStartPos(class_2338 pos);

    void selectSecondPos(class_2338 secondPos);

    List<class_2338> getPositions();

    class_2338 getStartPos();

    SelectionManager.Click getClickType();

    ITask createTask(class_1937 level);
}

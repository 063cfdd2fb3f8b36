/*
 * A left-click selection of every block in the box between a start and an end position, which
 * becomes a ClearAreaTask when confirmed.
 */
package com.galtara.minesettlements.selection;

import com.galtara.minesettlements.entities.ai.tasks.ClearAreaTask;
import com.galtara.minesettlements.entities.ai.tasks.Task;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class AreaSelection extends Selection {

    /**
     * Neither field has an initializer, so the start written by the Selection constructor through
     * selectStartBlock is kept. end stays null until selectSecondPos runs, and getPositions needs
     * it to be set.
     */
    private class_2338 start;
    private class_2338 end;

    public AreaSelection(class_2338 start) {
        super(start);
    }


    @Override
    public void selectStartBlock(class_2338 pos) {
        this.start = pos;
    }

    @Override
    public void selectSecondPos(class_2338 secondPos) {
        this.end = secondPos;
    }

    @Override
    public List<class_2338> getPositions() {
        return class_2338.method_20437(this.start, this.end).map(class_2338::method_10062).toList();
    }

    @Override
    public class_2338 getStartPos() {
        return start;
    }

    @Override
    public SelectionManager.Click getClickType() {
        return SelectionManager.Click.LEFT;
    }

    @Override
    public Task<?> createTask(class_1937 level) {
        return new ClearAreaTask(level, this);
    }
}

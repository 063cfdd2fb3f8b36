/*
 * A left-click selection between two positions that becomes a CreatePathTask.
 */
package com.galtara.minesettlements.selection;

import com.galtara.minesettlements.entities.ai.tasks.CreatePathTask;
import com.galtara.minesettlements.entities.ai.tasks.Task;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class PathSelection extends Selection {

    private class_2338 start;
    private class_2338 end;

    public PathSelection(class_2338 start) {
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
        // The box is built from start and from end passed through method_33096 with start's
        // method_10264 value, not from the raw second position. end must be set before this is
        // called.
        return class_2338.method_20437(this.start, this.end.method_33096(start.method_10264())).map(class_2338::method_10062).toList();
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
        return new CreatePathTask(level, this);
    }
}

/*
 * Selection for a path between two positions; it answers to a LEFT click and createTask passes it
 * to a new CreatePathTask. Unlike AreaSelection, its positions ignore the second position's
 * height.
 */
package com.galtara.minesettlements.client.selection;

import com.galtara.minesettlements.entities.ai.tasks.CreatePathTask;
import com.galtara.minesettlements.entities.ai.tasks.ITask;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class PathSelection extends Selection {

    /**
     * Assigned inside the Selection constructor through the overridden selectStartPos, and it has
     * no initializer that would reset it.
     */
    private class_2338 start;
    /**
     * Set only by selectSecondPos; getPositions reads it, so that call must come first.
     */
    private class_2338 end;

    public PathSelection(class_2338 start) {
        super(start);
    }

    @Override
    public void selectStartPos(class_2338 pos) {
        this.start = pos;
    }

    @Override
    public void selectSecondPos(class_2338 secondPos) {
        this.end = secondPos;
    }

    /**
     * Example: a start at height 64 and an end at height 70 yield positions only at height 64.
     */
    @Override
    public List<class_2338> getPositions() {
        // The path stays flat at the height of the start position
        return class_2338.method_20437(this.start, this.end.method_33096(this.start.method_10264())).map(class_2338::method_10062).toList();
    }

    @Override
    public class_2338 getStartPos() {
        return this.start;
    }

    @Override
    public SelectionManager.Click getClickType() {
        return SelectionManager.Click.LEFT;
    }

    @Override
    public ITask createTask(class_1937 level) {
        return new CreatePathTask(level, this);
    }
}

/*
 * Selection covering every position of the box between a start and a second position. It answers
 * to a LEFT click, and createTask hands this selection to a new ClearAreaTask.
 */
package com.galtara.minesettlements.client.selection;

import com.galtara.minesettlements.entities.ai.tasks.ClearAreaTask;
import com.galtara.minesettlements.entities.ai.tasks.ITask;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class AreaSelection extends Selection {
    /**
     * Assigned inside the Selection constructor through the overridden selectStartPos. An
     * initializer on this field would overwrite that value after super returns.
     */
    private class_2338 start;
    private class_2338 end;

    public AreaSelection(class_2338 start) {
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

    @Override
    public List<class_2338> getPositions() {
        // end is null until selectSecondPos runs, so that call must come first. Each streamed
        // position goes through method_10062 before the stream is collected into a list.
        return class_2338.method_20437(this.start, this.end).map(class_2338::method_10062).toList();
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
        return new ClearAreaTask(level, this);
    }
}

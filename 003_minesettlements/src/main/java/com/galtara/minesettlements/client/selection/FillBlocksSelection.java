/*
 * Selection of the box between two positions that also carries the block state given at
 * construction. It answers to a RIGHT click, and createTask passes it to a new FillBlocksTask,
 * which can read that state through getFillWith.
 */
package com.galtara.minesettlements.client.selection;

import com.galtara.minesettlements.entities.ai.tasks.FillBlocksTask;
import com.galtara.minesettlements.entities.ai.tasks.ITask;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class FillBlocksSelection extends Selection {
    /**
     * Set once in the constructor, unlike start and end, which can be reassigned.
     */
    private final class_2680 fillWith;
    /**
     * Set during super(start) through the overridden selectStartPos. fillWith is assigned only
     * after that call returns, so selectStartPos must not depend on fillWith.
     */
    private class_2338 start;
    private class_2338 end;
    public FillBlocksSelection(class_2338 start, class_2680 state) {
        super(start);
        this.fillWith = state;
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
        // Same box as AreaSelection; selectSecondPos must have set end before this is called.
        return class_2338.method_20437(this.start, this.end).map(class_2338::method_10062).toList();
    }

    @Override
    public class_2338 getStartPos() {
        return this.start;
    }

    @Override
    public SelectionManager.Click getClickType() {
        return SelectionManager.Click.RIGHT;
    }

    @Override
    public ITask createTask(class_1937 level) {
        return new FillBlocksTask(level, this);
    }

    public class_2680 getFillWith() {
        return this.fillWith;
    }
}

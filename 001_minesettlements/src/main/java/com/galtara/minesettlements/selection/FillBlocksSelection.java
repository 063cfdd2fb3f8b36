/*
 * A right-click selection of the box between two positions. It remembers the block state to place
 * there and produces a FillBlocksTask.
 */
package com.galtara.minesettlements.selection;

import com.galtara.minesettlements.entities.ai.tasks.FillBlocksTask;
import com.galtara.minesettlements.entities.ai.tasks.Task;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class FillBlocksSelection extends Selection {

    /**
     * Fixed at construction. SelectionManager passes a state derived from the block item the
     * player is holding.
     */
    private final class_2680 fillWith;

    public FillBlocksSelection(class_2338 start, class_2680 state) {
        super(start);
        this.fillWith = state;
    }

    /**
     * These fields are declared after the constructor but have no initializers, so the start
     * written by the super constructor through selectStartBlock survives. Adding an initializer
     * such as = null would erase that start once the super call returns.
     */
    private class_2338 start;
    private class_2338 end;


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
        return this.start;
    }

    @Override
    public SelectionManager.Click getClickType() {
        return SelectionManager.Click.RIGHT;
    }

    @Override
    public Task<?> createTask(class_1937 level) {
        return new FillBlocksTask(level, this);
    }

    public class_2680 getFillWith() {
        return fillWith;
    }
}

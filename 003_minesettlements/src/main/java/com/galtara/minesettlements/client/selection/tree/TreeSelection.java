/*
 * Wraps a Tree built once from the start position when the selection is created. The two position
 * setters do nothing, so the per-frame cursor update in tick never changes the tree. The selection
 * reports LEFT as its click type, so a second left click while it is active turns it into a
 * CutDownTreeTask that is handed this selection.
 */
package com.galtara.minesettlements.client.selection.tree;

import com.galtara.minesettlements.client.selection.Selection;
import com.galtara.minesettlements.client.selection.SelectionManager;
import com.galtara.minesettlements.entities.ai.tasks.CutDownTreeTask;
import com.galtara.minesettlements.entities.ai.tasks.ITask;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class TreeSelection extends Selection {
    private final Tree tree;

    public TreeSelection(class_2338 start, class_1937 world) {
        super(start);
        this.tree = new Tree(start, world);
    }

    @Override
    public void selectStartPos(class_2338 pos) {

    }

    @Override
    public void selectSecondPos(class_2338 secondPos) {

    }

    @Override
    public List<class_2338> getPositions() {
        return null;
    }

    public Tree getTree() {
        return tree;
    }

    @Override
    public class_2338 getStartPos() {
        return null;
    }

    @Override
    public SelectionManager.Click getClickType() {
        return SelectionManager.Click.LEFT;
    }

    @Override
    public ITask createTask(class_1937 world) {
        return new CutDownTreeTask(world, this);
    }
}

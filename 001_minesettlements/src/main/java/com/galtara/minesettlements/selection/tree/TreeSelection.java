/*
 * A left-click selection that holds one Tree scanned from the clicked block and becomes a
 * BreakTreeTask. It overrides the two-point selection hooks with empty bodies and returns null for
 * both positions and start position.
 */
package com.galtara.minesettlements.selection.tree;

import com.galtara.minesettlements.entities.ai.tasks.BreakTreeTask;
import com.galtara.minesettlements.entities.ai.tasks.Task;
import com.galtara.minesettlements.selection.Selection;
import com.galtara.minesettlements.selection.SelectionManager;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class TreeSelection extends Selection {

    private final Tree tree;

    /**
     * The tree is scanned once here, so later changes in the world are not reflected in it.
     */
    public TreeSelection(class_2338 pos, class_1937 level) {
        super(pos);
        tree = new Tree(pos, level);
    }

    @Override
    public void selectStartBlock(class_2338 pos) {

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

    /**
     * The task receives this selection and can reach the scanned blocks through getTree.
     */
    @Override
    public Task<?> createTask(class_1937 level) {
        return new BreakTreeTask(level, this);
    }
}

/*
 * Work task that fells a tree one log at a time: each step hands the next position from the tree's
 * log list to the civilian's BreakControl, and the task is finished once that list is empty.
 */
package com.galtara.minesettlements.entities.ai.work.tasks;

import com.galtara.minesettlements.client.selection.tree.Tree;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.work.area.WorkArea;

import net.minecraft.class_2338;

public class CutDownTreesWorkTask extends WorkTask {

    private final Tree tree;

    public CutDownTreesWorkTask(Civilian civilian, WorkArea area, Tree tree) {
        super(civilian, area);
        this.tree = tree;
    }

    @Override
    public boolean finished() {
        return tree.getLogs().isEmpty();
    }

    @Override
    public boolean canExecuteNextStep(Civilian civilian) {
        return !civilian.isBreakingOrPlacing();
    }

    @Override
    public void executeStep() {
        // remove(0) takes logs front to back and shrinks the list that finished() reads; a step
        // only runs while the civilian is not breaking or placing, so one log is queued at a time.
        civilian.getBreakControl().breakBlock((class_2338) tree.getLogs().remove(0));
    }

}

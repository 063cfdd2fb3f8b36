/*
 * Keeps a list of tasks with the newest at index 0 plus an optional work task. While a work task
 * is set, tick runs only it; otherwise every task whose canExecuteNextStep is true is ticked in
 * list order, until one reports blockOtherRunningTasks.
 */
package com.galtara.minesettlements.entities;

import com.galtara.minesettlements.entities.ai.tasks.ITask;
import com.galtara.minesettlements.entities.ai.work.tasks.IWorkTask;

import java.util.ArrayList;
import java.util.List;

public class CiviliansTasksManager {
    private final List<ITask> tasks = new ArrayList<>();

    private final Civilian civilian;

    private IWorkTask workTask;

    public CiviliansTasksManager(Civilian civilian) {
        this.civilian = civilian;
    }

    public void addTask(ITask task) {
        // A task already present by equals is not added again.
        if (tasks.contains(task))
            return;

        tasks.add(0, task);
    }

    public void setWorkTask(IWorkTask workTask) {
        this.workTask = workTask;
    }

    public ITask getCurrentTask() {
        if (tasks.size() == 0)
            return null;

        return tasks.get(0);
    }

    public List<ITask> getTasks() {
        return tasks;
    }

    public void finished(ITask task) {
        tasks.remove(task);
    }

    /**
     * Civilian.isIdle relies on this being false while a work task is set, even with no listed
     * tasks.
     */
    public boolean finished() {
        return tasks.isEmpty() && workTask == null;
    }

    public void tick() {
        if (workTask != null) {
            workTask.tick();
            return;
        }

        for (int i = 0; i < tasks.size(); i++) {
            ITask task = tasks.get(i);

            if (task.canExecuteNextStep(civilian)) {
                task.tick(civilian);
                if (task.blockOtherRunningTasks())
                    return;
            }
        }
    }
}

/*
 * Base for concrete work tasks that keeps the civilian and its WorkArea, and supplies them to
 * IWorkTask's default tick(); finished, canExecuteNextStep and executeStep stay with subclasses.
 */
package com.galtara.minesettlements.entities.ai.work.tasks;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.work.area.IWorkArea;
import com.galtara.minesettlements.entities.ai.work.area.WorkArea;

public abstract class WorkTask implements IWorkTask {

    protected final Civilian civilian;
    /**
     * Stored as WorkArea, but getWorkArea returns it as IWorkArea.
     */
    protected final WorkArea area;

    public WorkTask(Civilian civilian, WorkArea area) {
        this.civilian = civilian;
        this.area = area;
    }

    @Override
    public Civilian getCivilian() {
        return civilian;
    }

    @Override
    public IWorkArea getWorkArea() {
        return area;
    }

}

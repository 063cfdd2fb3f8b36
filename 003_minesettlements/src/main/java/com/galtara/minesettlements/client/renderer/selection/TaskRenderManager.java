/*
 * Backs ITaskRenderManager with a HashMap, so tasks draw in no defined order, and reset drops
 * every registered task at once.
 */
package com.galtara.minesettlements.client.renderer.selection;

import com.galtara.minesettlements.entities.ai.tasks.IRenderableTask;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TaskRenderManager implements ITaskRenderManager {

    private final Map<UUID, IRenderableTask> tasks = new HashMap<>();

    @Override
    public Map<UUID, IRenderableTask> getMap() {
        return tasks;
    }

    @Override
    public void reset() {
        tasks.clear();
    }
}

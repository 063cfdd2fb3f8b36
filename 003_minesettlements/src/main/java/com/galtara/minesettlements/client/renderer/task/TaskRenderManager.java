/*
 * Keeps renderable tasks in a HashMap keyed by UUID and draws them when tick runs. Adding under an
 * id already present replaces the earlier task.
 */
package com.galtara.minesettlements.client.renderer.task;

import com.galtara.minesettlements.entities.ai.tasks.IRenderableTask;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class TaskRenderManager implements ITaskRenderManager {

    private final Map<UUID, IRenderableTask> tasks = new HashMap<>();

    @Override
    public Map<UUID, IRenderableTask> getMap() {
        // Returns the live map rather than a copy, so changes made through it are what the next
        // tick draws.
        return tasks;
    }

    @Override
    public void addTask(UUID uuid, IRenderableTask renderableTask) {
        tasks.put(uuid, renderableTask);
    }

    @Override
    public void removeTask(UUID uuid) {
        tasks.remove(uuid);
    }

    @Override
    public void reset() {
        tasks.clear();
    }

    @Override
    public void tick(class_4587 matrixStack, class_4588 vertex, class_1937 world, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        // HashMap iteration has no fixed order, so tasks are drawn in no particular sequence. Each
        // task gets the same arguments, with world passed last.
        Iterator<IRenderableTask> taskIterator = getMap().values().iterator();
        while (taskIterator.hasNext()) {
            taskIterator.next().render(matrixStack, vertex, camera, renderer, world);
        }
    }
}

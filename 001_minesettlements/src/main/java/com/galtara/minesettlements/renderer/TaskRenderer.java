/*
 * Keeps renderable tasks keyed by UUID and draws every one of them on each tick call. Nothing is
 * removed by drawing; tasks leave only through removeTask or reset.
 */
package com.galtara.minesettlements.renderer;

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

public class TaskRenderer {
    private final Map<UUID, IRenderableTask> tasks = new HashMap<>();

    public void addTask(UUID id, IRenderableTask task) {
        // A task added under an existing id replaces the earlier one.
        this.tasks.put(id, task);
    }

    public void tick(class_4587 poseStack, class_4588 vertexConsumer, class_1937 level, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        // HashMap order is unspecified, so tasks draw in no fixed order; the map must not change
        // while this loop iterates.
        Iterator<IRenderableTask> taskIterator = this.tasks.values().iterator();
        while (taskIterator.hasNext()) {
            taskIterator.next().render(poseStack, vertexConsumer, camera, renderer, level);
        }
    }

    public void removeTask(UUID uuid) {
        this.tasks.remove(uuid);
    }

    public void reset() {
        this.tasks.clear();
    }
}

/*
 * Contract for client-side renderable tasks kept under UUID keys: callers add, remove or clear
 * them by id, expose the whole map, and call tick with the render context to draw what is held.
 */
package com.galtara.minesettlements.client.renderer.task;

import com.galtara.minesettlements.entities.ai.tasks.IRenderableTask;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public interface ITaskRenderManager {

    Map<UUID, IRenderableTask> getMap();

    void addTask(UUID uuid, IRenderableTask renderableTask);

    void removeTask(UUID uuid);

    void reset();

    void tick(class_4587 matrixStack, class_4588 vertex, class_1937 world, class_4184 camera, MinesettlementsLevelRenderer renderer);
}

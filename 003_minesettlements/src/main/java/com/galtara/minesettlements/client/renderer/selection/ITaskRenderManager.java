/*
 * Keeps renderable tasks keyed by UUID, and on each tick has every stored task draw itself with
 * the shared matrix stack, vertex consumer, camera and level. Implementations supply only the
 * backing map and reset.
 */
package com.galtara.minesettlements.client.renderer.selection;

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

    /**
     * A UUID that is already present has its earlier task replaced.
     */
    default void addTask(UUID uuid, IRenderableTask task) {
        getMap().put(uuid, task);
    }

    default void removeTask(UUID uuid) {
        getMap().remove(uuid);
    }

    void reset();

    default void tick(class_4587 matrixStack, class_4588 vertex, class_1937 level, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        var i = getMap().values().iterator();
        while (i.hasNext()) {
            i.next().render(matrixStack, vertex, camera, renderer, level);
        }
    }
}

/*
 * Adds a task registry to a tickable manager. addTask stores a task under its id, replacing any
 * task with the same id. finishedTask removes the task, tells each civilian still found in the
 * settlement's world that it is done, and then sends the task id to the settlement's player.
 */
package com.galtara.minesettlements.settlement.managers.tasks;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.tasks.ITask;
import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.packet.sync.TaskFinishedPacket;
import com.galtara.minesettlements.settlement.managers.ITickableManager;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

public interface ITaskManager extends ITickableManager {

    default void addTask(ITask task) {
        getMap().put(task.getId(), task);
    }

    default void finishedTask(ITask<?> task) {
        getMap().remove(task.getId());
        class_3222 player = getSettlement().getPlayer();
        task.getCivilians().forEach(i -> {
            // Ids that resolve to nothing are skipped, so civilians no longer in the world are not
            // told.
            Civilian civilian = (Civilian) getSettlement().getWorld().method_14190(i);
            if (civilian != null) {
                civilian.getTasksManager().finished(task);
            }
        });
        Networking.send(player, new TaskFinishedPacket(task.getId()));
    }

    Map<UUID, ITask> getMap();
}

/*
 * Maps short string ids to task factories, and task classes to the same ids, so that tasks can be
 * rebuilt from a buffer. init must run before fromBytes or getTaskName, as both read maps that
 * only init fills.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.entities.ai.tasks.BreakTreeTask;
import com.galtara.minesettlements.entities.ai.tasks.ClearAreaTask;
import com.galtara.minesettlements.entities.ai.tasks.CreatePathTask;
import com.galtara.minesettlements.entities.ai.tasks.FillBlocksTask;
import com.galtara.minesettlements.entities.ai.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.class_2540;

public class Tasks {
    private static final Map<String, Function<UUID, Task<?>>> tasks = new HashMap<>();
    private static final Map<Class<Task<?>>, String> taskNames = new HashMap<>();

    public static Task<?> fromBytes(class_2540 buf) {
        // Reads the id string, then a UUID passed to the factory, and then lets the task read its
        // own fields; the writer must use this order.
        Task<?> task = tasks.get(buf.method_19772()).apply(buf.method_10790());
        task.fromBytes(buf);
        return task;
    }

    public static String getTaskName(Class<Task<?>> taskClass) {
        // Returns null for a class not registered by init.
        return taskNames.get(taskClass);
    }

    public static void init() {
        registerTask("clear", ClearAreaTask::new, ClearAreaTask.class);
        registerTask("fill", FillBlocksTask::new, FillBlocksTask.class);
        registerTask("path", CreatePathTask::new, CreatePathTask.class);
        registerTask("tree", BreakTreeTask::new, BreakTreeTask.class);
    }

    private static <T extends Task<?>> void registerTask(String id, Function<UUID, Task<?>> task, Class<? extends Task<?>> clazz) {
        tasks.put(id, task);
        taskNames.put((Class<Task<?>>) clazz, id);
    }
}

/*
 * Keeps two lookups for AI tasks, both empty until init runs: string ids to constructors taking a
 * UUID, and task classes back to those same ids. fromBytes reads an id and then a UUID from the
 * buffer, builds the task through the constructor map and lets the task read its remaining fields.
 * A writer must therefore put the id string first and the UUID next, using getTaskName to find the
 * id for a class.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.entities.ai.tasks.ClearAreaTask;
import com.galtara.minesettlements.entities.ai.tasks.CreatePathTask;
import com.galtara.minesettlements.entities.ai.tasks.CutDownTreeTask;
import com.galtara.minesettlements.entities.ai.tasks.FillBlocksTask;
import com.galtara.minesettlements.entities.ai.tasks.ITask;
import com.galtara.minesettlements.entities.ai.tasks.crafting.CraftTask;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.class_2540;

public class Tasks {

    private final static Map<String, Function<UUID, ITask<?>>> tasks = new HashMap<>();
    private final  static Map<Class<? extends ITask<?>>, String> taskNames = new HashMap<>();


    /**
     * An id missing from the map, or any read before init, makes get return null, so apply throws
     * a NullPointerException.
     */
    public static ITask<?> fromBytes(class_2540 buf) {
        ITask<?> task = tasks.get(buf.method_19772()).apply(buf.method_10790());
        task.fromBytes(buf);
        return task;
    }

    public static <T extends ITask<?>> String getTaskName(Class<T> taskClass) {
        return taskNames.get(taskClass);
    }

    public static void init() {
        registerTask("clear", ClearAreaTask::new, ClearAreaTask.class);
        registerTask("fill", FillBlocksTask::new, FillBlocksTask.class);
        registerTask("path", CreatePathTask::new, CreatePathTask.class);
        registerTask("tree", CutDownTreeTask::new, CutDownTreeTask.class);
        registerTask("craft", CraftTask::new, CraftTask.class);
    }

    /**
     * Registering an id twice replaces the earlier constructor, while the earlier class still maps
     * to that id.
     */
    private static <T extends ITask<T>> void registerTask(String id, Function<UUID, ITask<?>> task, Class<T> clazz) {
        tasks.put(id, task);
        taskNames.put(clazz, id);
    }

}

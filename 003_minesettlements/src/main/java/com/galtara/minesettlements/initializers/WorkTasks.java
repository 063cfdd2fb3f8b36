/*
 * Maps each work task class to a string id, and each id to a constructor that takes an IWorkArea,
 * so an id can be turned back into a new task. init must fill both maps before any lookup.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.entities.ai.work.area.IWorkArea;
import com.galtara.minesettlements.entities.ai.work.tasks.CutDownTreesWorkTask;
import com.galtara.minesettlements.entities.ai.work.tasks.HuntAnimalsWorkTask;
import com.galtara.minesettlements.entities.ai.work.tasks.WorkTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class WorkTasks {

    private static final Map<Class<?>, String> ids = new HashMap<>();
    private static final Map<String, Function<IWorkArea, WorkTask>> workTasks = new HashMap<>();

    public static void init() {
        register("Cut down Trees", CutDownTreesWorkTask.class, CutDownTreesWorkTask::new);
        register("Hunt animals", HuntAnimalsWorkTask.class, HuntAnimalsWorkTask::new);
    }

    /**
     * A repeated id or class replaces the earlier entry in its map.
     */
    private static void register(String id, Class<? extends WorkTask> clazz, Function<IWorkArea, WorkTask> function) {
        ids.put(clazz, id);
        workTasks.put(id, function);
    }

    /**
     * Returns null for any class that was never registered, including before init.
     */
    public static String getId(Class<?> clazz) {
        return ids.get(clazz);
    }

    /**
     * Builds a new task on each call. For an unknown id, get returns null and apply throws a
     * NullPointerException.
     */
    public static WorkTask getWorkTask(String id, IWorkArea workArea) {
        return workTasks.get(id).apply(workArea);
    }
}

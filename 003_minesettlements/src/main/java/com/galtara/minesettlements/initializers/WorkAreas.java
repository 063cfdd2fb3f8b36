/*
 * Maps display names such as "Break Trees" to work-area suppliers, and work-area classes back to
 * those names; both maps stay empty until init. fromBytes reads the name string, makes a fresh
 * area and hands it the rest of the buffer. It returns whatever the area's own fromBytes returns,
 * while byName returns a fresh area that has read nothing.
 */
package com.galtara.minesettlements.initializers;

import com.galtara.minesettlements.entities.ai.work.area.CutDownTreesWorkArea;
import com.galtara.minesettlements.entities.ai.work.area.HuntAnimalsWorkArea;
import com.galtara.minesettlements.entities.ai.work.area.IWorkArea;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2540;

public class WorkAreas {
    private static final Map<String, Supplier<IWorkArea<?>>> workAreas = new HashMap<>();
    private static final Map<Class<?>, String> classes = new HashMap<>();

    public static void init() {
        register("Break Trees", CutDownTreesWorkArea::new, CutDownTreesWorkArea.class);
        register("Hunt Animals", HuntAnimalsWorkArea::new, HuntAnimalsWorkArea.class);
    }

    private static <T extends IWorkArea<T>> void register(String id, Supplier<IWorkArea<?>> supplier, Class<T> clazz) {
        workAreas.put(id, supplier);
        classes.put(clazz, id);
    }

    /**
     * An unknown name makes get return null, so the following get() throws a NullPointerException.
     */
    public static  IWorkArea<?> fromBytes(class_2540 buf) {
        return workAreas.get(buf.method_19772()).get().fromBytes(buf);
    }

    /**
     * Each call creates a new instance; unknown names throw as in fromBytes.
     */
    public static IWorkArea<?> byName(String name) { return workAreas.get(name).get(); }

    /**
     * Returns null for a class that init did not register.
     */
    public static String getWorkAreaName(Class<? extends IWorkArea> clazz) {
        return classes.get(clazz);
    }
}

/*
 * Defines the contract for work areas: civilian capacity, display items, a factory for
 * per-civilian work tasks, lifecycle hooks for the world, and buffer and NBT serialization. The
 * default addCivilian and removeCivilian keep the civilian id list in step with each civilian's
 * work task. The default toBytes writes the name WorkAreas registers for the concrete class, ahead
 * of any subclass data.
 */
package com.galtara.minesettlements.entities.ai.work.area;

import com.galtara.minesettlements.blocks.WorkArea.WorkAreaBanner;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.work.tasks.IWorkTask;
import com.galtara.minesettlements.initializers.WorkAreas;
import com.galtara.minesettlements.interfaces.BufferWritable;
import com.galtara.minesettlements.utils.INBTSerializable;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;

public interface IWorkArea<T extends IWorkArea<T>> extends BufferWritable<T>, INBTSerializable {
    int getMaxCivilians();
    void setMaxCivilians(int max);

    Map<ProductionItem, Integer> getDisplayItems();

    IWorkTask createWorkTask(Civilian civilian);

    List<UUID> getCivilians();

    default boolean shouldAddMore() {
        return getCivilians().size() < getMaxCivilians();
    }

    default void addCivilian(Civilian civilian) {
        if(civilian == null) return;
        // The civilian is listed only when a task is created; a null task leaves both the civilian
        // and the list unchanged.
        IWorkTask task = createWorkTask(civilian);
        if(task != null) {
            civilian.getTasksManager().setWorkTask(task);
            // Nothing stops the same id being added twice; remove drops one occurrence.
            getCivilians().add(civilian.method_5667());
        }
    }

    default void removeCivilian(Civilian civilian) {
        if(civilian == null) return;
        // Clears the civilian's work task even when its id is not in the list.
        civilian.getTasksManager().setWorkTask(null);
        getCivilians().remove(civilian.method_5667());
    }

    class_2338 getCenter();
    void createBlockEntity(class_1937 world);
    boolean finished();
    void loadData(class_1937 world);
    WorkAreaBanner.WorkAreaType getWorkAreaType();

    @Override
    default void toBytes(class_2540 buf) {
        buf.method_10814(WorkAreas.getWorkAreaName(this.getClass()));
    }

    /**
     * Does nothing by default; areas that need periodic work override it.
     */
    default void tick() {}
}

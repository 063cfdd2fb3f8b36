package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.BufferWritable;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2561;

/**
 * The structure that should implement this interface should execute a single step each time {@link #executeStep(Civilian)} is called.
 */
public interface ITask<T extends ITask<T>> extends BufferWritable<T> {

    int getMaxCiviliansCount();

    boolean canExecuteNextStep(Civilian civilian);

    void tick(Civilian civilian);

    /**
     * A null civilian is ignored. Removal goes by the civilian's method_5667 id and removes only
     * the first matching entry.
     */
    default void removeCivilian(Civilian civilian) {
        if (civilian == null) return;
        getCivilians().remove(civilian.method_5667());
    }

    void executeStep(Civilian civilian);

    /**
     * @return true if task is finished, false otherwise
     * */
    boolean finished();

    /**
     * Registers with the civilian's task manager before recording the id. Nothing checks for
     * duplicates, so adding a civilian twice counts twice toward the cap.
     */
    default void addCivilian(Civilian civilian) {
        if (civilian == null) return;
        civilian.getTasksManager().addTask(this);
        getCivilians().add(civilian.method_5667());
    }

    UUID getId();

    /**
     * For example, with a cap of 3: two civilians gives true, three gives false.
     */
    default boolean shouldAddMore() {
        return getMaxCiviliansCount() > getCivilians().size();
    }

    List<UUID> getCivilians();

    default boolean blockOtherRunningTasks() {
        return true;
    }

    class_2561 getName();
}

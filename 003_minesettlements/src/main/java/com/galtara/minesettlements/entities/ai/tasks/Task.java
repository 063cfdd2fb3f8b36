/*
 * Base for civilian tasks: it holds the task id, the ids of attached civilians and a once-only
 * completion flag, and leaves the work itself to subclasses. tick either reports completion to the
 * civilian's settlement or runs one step. toBytes writes the task's registered name and id ahead
 * of each subclass's own data, and equality depends on the id alone.
 */
package com.galtara.minesettlements.entities.ai.tasks;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.initializers.Tasks;
import com.galtara.minesettlements.settlement.sever.ISettlement;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2540;

public abstract class Task<T extends Task<T>> implements ITask<T> {

    private final UUID uuid;
    /**
     * Civilian ids, added and removed by ITask's addCivilian and removeCivilian and counted by
     * shouldAddMore.
     */
    private final List<UUID> civilians = new ArrayList<>();
    /**
     * Set once the settlement has been told, so finishedTask is called at most once per instance.
     */
    private boolean finished;
    protected final class_1937 world;

    /**
     * Id-only constructor for rebuilding a task; world is null, so code reached this way cannot
     * use world.
     */
    public Task(UUID uuid) {
        this.uuid = uuid;
        this.world = null;
    }

    public Task(class_1937 world) {
        this.world = world;
        this.uuid = UUID.randomUUID();
    }

    @Override
    public abstract int getMaxCiviliansCount();

    @Override
    public abstract boolean canExecuteNextStep(Civilian civilian);

    @Override
    public void tick(Civilian civilian) {
        // report completion to the settlement only once
        if (finished() && !finished) {
            ISettlementManager settlementManager = ISettlementManager.getFromServer(civilian.method_5682());
            ISettlement settlement = settlementManager.getSettlement(civilian.getSettlementId());
            settlement.getTaskManager().finishedTask(this);
            finished = true;
        } else {
            executeStep(civilian);
        }
    }

    @Override
    public abstract void executeStep(Civilian civilian);

    @Override
    public abstract boolean finished();

    @Override
    public List<UUID> getCivilians() {
        return civilians;
    }

    @Override
    public UUID getId() {
        return uuid;
    }

    @Override
    public void toBytes(class_2540 buf) {
        // Name first, then id; subclasses append their own fields after these, and their fromBytes
        // read only those fields.
        buf.method_10814(Tasks.getTaskName(getClass()));
        buf.method_10797(uuid);
    }

    @Override
    public boolean equals(Object obj) {
        // Only the id is compared, so two instances carrying the same id are equal whatever their
        // remaining work.
        if (obj instanceof Task<?> task) {
            return task.uuid.equals(this.uuid);
        }
        return false;
    }
}

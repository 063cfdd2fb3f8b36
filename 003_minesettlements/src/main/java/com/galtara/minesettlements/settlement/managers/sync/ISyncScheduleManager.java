/*
 * Queues sync types for a tickable manager; scheduleSync adds a type only when it is absent, so
 * several changes before the next tick yield one packet per type.
 */
package com.galtara.minesettlements.settlement.managers.sync;

import com.galtara.minesettlements.settlement.SyncScheduleTypes;
import com.galtara.minesettlements.settlement.managers.ITickableManager;

import java.util.List;

public interface ISyncScheduleManager extends ITickableManager {
    List<SyncScheduleTypes> getList();
    default void scheduleSync(SyncScheduleTypes types) {
        if (!getList().contains(types)) {
            getList().add(types);
        }
    }
}

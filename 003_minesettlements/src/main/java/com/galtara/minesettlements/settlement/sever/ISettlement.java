/*
 * Contract for one server-side settlement: it tracks its civilians, is ticked with a class_3222,
 * serializes itself, schedules data syncs by SyncScheduleTypes, and exposes its resource,
 * work-area, task and crafting managers along with its world and id.
 */
package com.galtara.minesettlements.settlement.sever;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.settlement.SyncScheduleTypes;
import com.galtara.minesettlements.settlement.managers.crafting.ICraftingManager;
import com.galtara.minesettlements.settlement.managers.resourcemanager.server.IServerResourceManager;
import com.galtara.minesettlements.settlement.managers.tasks.ITaskManager;
import com.galtara.minesettlements.settlement.managers.workareas.IWorkAreaManager;

import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public interface ISettlement {
    void syncWithPlayer(class_3222 player);

    void loadCivilian(Civilian civilian);

    void onCivilianRemoved(Civilian civilian);

    class_3222 getPlayer();

    void scheduleSync(SyncScheduleTypes syncSchedule);

    /**
     * Settlement passes the given class_3222 on to each of its tickable managers.
     */
    void tick(class_3222 player);

    class_2487 serialize();

    IServerResourceManager getResourceManager();

    IWorkAreaManager getWorkAreaManager();

    ITaskManager getTaskManager();

    ICraftingManager getCraftingManager();

    class_3218 getWorld();

    UUID getId();
}

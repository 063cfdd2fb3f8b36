/*
 * Holds one settlement's server-side state: its civilians, center, id and the managers that do the
 * work. It is built either fresh, spawning four civilians around a center, or from an NBT tag.
 * tick drives the task, sync and work-area managers in that order, and serialize and deserialize
 * give each manager its own sub-tag. Changes to the civilian count are reported through
 * scheduleSync rather than sent at once.
 */
package com.galtara.minesettlements.settlement.sever;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.CivilianInventory;
import com.galtara.minesettlements.entities.ai.tasks.ITask;
import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.packet.sync.SyncDataPacket;
import com.galtara.minesettlements.settlement.SyncScheduleTypes;
import com.galtara.minesettlements.settlement.managers.crafting.CraftingManager;
import com.galtara.minesettlements.settlement.managers.crafting.ICraftingManager;
import com.galtara.minesettlements.settlement.managers.resourcemanager.server.IServerResourceManager;
import com.galtara.minesettlements.settlement.managers.resourcemanager.server.ServerResourceManager;
import com.galtara.minesettlements.settlement.managers.sync.ISyncScheduleManager;
import com.galtara.minesettlements.settlement.managers.sync.SyncScheduleManager;
import com.galtara.minesettlements.settlement.managers.tasks.ITaskManager;
import com.galtara.minesettlements.settlement.managers.tasks.TaskManager;
import com.galtara.minesettlements.settlement.managers.workareas.IWorkAreaManager;
import com.galtara.minesettlements.settlement.managers.workareas.WorkAreaManager;
import com.galtara.minesettlements.utils.INBTSerializable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class Settlement implements ISettlement, INBTSerializable {
    /**
     * Managers are created in field initializers, which run before the constructor body, so each
     * receives this while world, uuid and center are still null.
     */
    private final IServerResourceManager resourceManager = new ServerResourceManager(this);
    private final ITaskManager taskManager = new TaskManager(this);
    private final ISyncScheduleManager syncScheduleManager = new SyncScheduleManager(this);
    private final IWorkAreaManager workAreaManager = new WorkAreaManager(this);
    private final ICraftingManager craftingManager = new CraftingManager(this);
    /**
     * Not written by serialize, so after loading from a tag the list starts empty and fills only
     * through loadCivilian.
     */
    public final List<Civilian> civilians = new ArrayList<>();
    private class_2338 center;
    private final class_3218 world;
    private UUID uuid;
    private CivilianInventory inventory;

    public Settlement(class_2487 tag, class_3218 world) {
        this.world = world;
        // world is assigned first because deserialize lets the work-area manager reach getWorld()
        // while it loads its areas.
        deserialize(tag);
    }

    public Settlement(class_2338 center, class_3218 world, UUID uuid) {
        this.center = center;
        this.world = world;
        // uuid must be set before the spawn loop, since addCivilian stamps it onto each new
        // civilian as its settlement id.
        this.uuid = uuid;

        inventory = new CivilianInventory(36);

        // Four positions derived from the center through method_10095, method_10072, method_10067
        // and method_10078; one civilian spawns at each.
        class_2338[] spawnPlease = {center.method_10095(), center.method_10072(), center.method_10067(), center.method_10078()};

        for (class_2338 blockPos : spawnPlease) {
            addCivilian(blockPos);
        }
    }

    @Override
    public void syncWithPlayer(class_3222 player) {
        // The packet carries the player's method_5667 id, the civilian count, the resource
        // manager's client items and the crafting manager's hasCraftingTables flag.
        Networking.send(player,new SyncDataPacket(player.method_5667(),this.civilians.size(), resourceManager.toClientItems(),craftingManager.hasCraftingTables()));
    }

    @Override
    public void loadCivilian(Civilian civilian) {
        // There is no duplicate check, so loading the same civilian twice counts it twice.
        civilians.add(civilian);
        scheduleSync(SyncScheduleTypes.CIVILIAN_COUNT);
    }

    @Override
    public void onCivilianRemoved(Civilian civilian) {
        List<ITask> tasks = civilian.getTasksManager().getTasks();
        // The civilian is detached from each task in its own task list before it leaves the list,
        // so no task keeps the removed civilian.
        tasks.forEach((task) -> task.removeCivilian(civilian));
        this.civilians.remove(civilian);
        this.scheduleSync(SyncScheduleTypes.CIVILIAN_COUNT);
    }

    @Override
    public class_3222 getPlayer() {
        return this.world.method_8503().method_3760().method_14602(uuid);
    }

    @Override
    public void scheduleSync(SyncScheduleTypes syncSchedule) {
        syncScheduleManager.scheduleSync(syncSchedule);
    }

    private void addCivilian(class_2338 pos) {
        // The entity gets the settlement id, is listed and is added to the world before
        // method_23327 receives the position's three coordinates.
        Civilian civilian = (Civilian) Minesettlements.CIVILIAN_ENTITY_TYPE.method_5883(this.world);
        civilian.setSettlementId(uuid);
        civilians.add(civilian);
        world.method_8649(civilian);
        civilian.method_23327(pos.method_10263(), pos.method_10264(), pos.method_10260());
        this.scheduleSync(SyncScheduleTypes.CIVILIAN_COUNT);
    }

    @Override
    public void tick(class_3222 player){
        taskManager.tick(player);
        syncScheduleManager.tick(player);
        workAreaManager.tick(player);
    }

    @Override
    public class_2487 serialize() {
        class_2487 tag = new class_2487();

        // Only center, uuid and three managers' data are written; civilians and the task manager
        // are not part of the tag.
        tag.method_10566("center",class_2512.method_10692(center));
        tag.method_25927("uuid",uuid);
        tag.method_10566("resourcesmanager",resourceManager.serialize());
        tag.method_10566("workareamanager",workAreaManager.serialize());
        tag.method_10566("craftingtablesmanager",craftingManager.serialize());
        return tag;
    }

    @Override
    public void deserialize(class_2487 compound) {
        this.center = class_2512.method_10691(compound.method_10562("center"));
        this.uuid = compound.method_25926("uuid");

        // The inventory is recreated with 36 slots, the same size as a new settlement's, before
        // its list is read.
        this.inventory = new CivilianInventory(36);
        resourceManager.deserialize(compound.method_10562("resourcesmanager"));
        workAreaManager.deserialize(compound.method_10562("workareamanager"));
        craftingManager.deserialize(compound.method_10562("craftingtablesmanager"));
        // 10 is the compound tag type
        inventory.deserializeNBT(compound.method_10554("inventory", 10));
    }

    @Override
    public IServerResourceManager getResourceManager() {
        return resourceManager;
    }

    @Override
    public ICraftingManager getCraftingManager() {
        return craftingManager;
    }

    /**
     * Not on ISettlement, so callers need the concrete Settlement type to reach the sync manager.
     */
    public ISyncScheduleManager getSyncScheduleManager() {
        return syncScheduleManager;
    }

    @Override
    public IWorkAreaManager getWorkAreaManager() {
        return workAreaManager;
    }

    @Override
    public ITaskManager getTaskManager() {
        return taskManager;
    }

    @Override
    public class_3218 getWorld() {
        return world;
    }

    @Override
    public UUID getId() {
        return uuid;
    }
}

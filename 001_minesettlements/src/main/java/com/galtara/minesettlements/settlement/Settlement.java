/*
 * Server-side state of one settlement: its center, world and UUID, its live civilians, tasks keyed
 * by id, players whose civilian interface acts as an extra civilian, and a queue of pending client
 * syncs. Each change to the civilian list queues a CIVILIAN_COUNT sync, which tick sends to the
 * player whose UUID equals the settlement's and then clears. tick also hands idle civilians to
 * tasks that want more workers. Only center and UUID survive serialize and the tag constructor, so
 * civilians must be re-attached through loadCivilian.
 */
package com.galtara.minesettlements.settlement;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.tasks.ITask;
import com.galtara.minesettlements.entities.ai.tasks.Task;
import com.galtara.minesettlements.interfaces.MinesettlementsServerPlayer;
import com.galtara.minesettlements.packet.networking.ClientPacket;
import com.galtara.minesettlements.packet.networking.Networking;
import com.galtara.minesettlements.packet.sync.SyncCivilianCountPacket;
import com.galtara.minesettlements.packet.sync.SyncDataPacket;
import com.galtara.minesettlements.packet.sync.TaskFinishedPacket;
import com.galtara.minesettlements.renderer.CivilianInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1308;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class Settlement {

    /**
     * Used as a set: scheduleSync skips duplicates, so many changes within one tick produce one
     * packet per type.
     */
    private final List<SyncScheduleTypes> scheduleTypes = new ArrayList<>();

    private final Map<UUID, Task<?>> tasks;
    private final List<Civilian> civilians;
    /**
     * UUIDs of players, looked up on every tick; entries for offline players are skipped, not
     * removed.
     */
    private final List<UUID> fakeCivilians;
    private final class_2338 center;
    private final class_3218 level;
    private final UUID uuid;

    /**
     * Reads the keys written by serialize; civilians, tasks and fake civilians start empty.
     */
    public Settlement(class_2487 tag, class_3218 level) {
        this.tasks = new HashMap<>();
        this.civilians = new ArrayList<>();
        this.fakeCivilians = new ArrayList<>();
        this.level = level;
        this.center = class_2512.method_10691(tag.method_10562("center"));
        this.uuid = tag.method_25926("uuid");
    }

    public Settlement(class_2338 center, class_3218 level, UUID uuid) {
        this.tasks = new HashMap<>();
        this.civilians = new ArrayList<>();
        this.fakeCivilians = new ArrayList<>();
        this.center = center;
        this.level = level;
        this.uuid = uuid;

        // One civilian is spawned on each of the four horizontal neighbours of the center, and the
        // four count syncs collapse into one queued entry.
        class_2338[] spawnPlease = new class_2338[]{
                this.center.method_10095(),
                this.center.method_10072(),
                this.center.method_10067(),
                this.center.method_10078()
        };
        for (class_2338 blockPos : spawnPlease) {
            addCivilian(blockPos);
        }
    }

    public void syncWithPlayer(class_3222 player) {
        Networking.send(player, new SyncDataPacket(player.method_5667(), civilians.size())); // initial sync
    }

    public void loadCivilian(Civilian civ) {
        this.civilians.add(civ);
        this.scheduleSync(SyncScheduleTypes.CIVILIAN_COUNT);
    }

    private void addCivilian(class_2338 pos) {
        Civilian civilian = Minesettlements.CIVILIAN_ENTITY_TYPE.method_5883(this.level);
        civilian.setSettlementId(this.uuid);
        this.civilians.add(civilian);
        level.method_8649(civilian);
        // The position is set after the spawn call, using the block's integer corner coordinates.
        civilian.method_5814(pos.method_10263(), pos.method_10264(), pos.method_10260());
        this.scheduleSync(SyncScheduleTypes.CIVILIAN_COUNT);
    }

    public void onCivilianRemoved(Civilian civilian) {
        ITask task = civilian.getTask();
        if (task != null) {
            task.removeCivilian(civilian);
        }
        this.civilians.remove(civilian);
        this.scheduleSync(SyncScheduleTypes.CIVILIAN_COUNT);
    }

    public void addFakeCivilian(class_3222 player) {
        fakeCivilians.add(player.method_5667());
    }

    public void removeFakeCivilian(class_3222 player) {
        fakeCivilians.remove(player.method_5667());
    }

    /**
     * Looks up an online player by the settlement UUID and returns null when that player is
     * offline.
     */
    public class_3222 getPlayer() {
        return this.level.method_8503().method_3760().method_14602(this.uuid);
    }

    public void addTask(Task<?> task) {
        this.tasks.put(task.getId(), task);
    }

    /**
     * Each civilian UUID held by the task is resolved in this world; those not found are skipped,
     * and the rest have their task cleared before the client is told the task id.
     */
    public void finishedTask(Task<?> task) {
        this.tasks.remove(task.getId());
        class_3222 player = getPlayer();
        task.getCivilians().forEach(i -> {
            Civilian civilian = (Civilian) level.method_14190(i);
            if (civilian != null) {
                civilian.setTask(null);
            }
        });
        Networking.send(player, new TaskFinishedPacket(task.getId()));
    }

    public void scheduleSync(SyncScheduleTypes syncSchedule) {
        if (!scheduleTypes.contains(syncSchedule)) {
            scheduleTypes.add(syncSchedule);
        }
    }

    public void tick() {
        // At most one civilian per tick: the first one for which method_5987 holds gets
        // method_5938(1.0F).
        this.civilians.stream().filter(class_1308::method_5987).findAny().ifPresent(civilian -> civilian.method_5938(1.0F));
        // Every task that wants more workers gets any idle civilian; when none is idle, null is
        // passed to addCivilian.
        this.tasks.values().stream().filter(ITask::shouldAddMore).forEach(task -> {
            Civilian civilian = this.civilians.stream().filter(Civilian::isIdle).findAny().orElse(null);
            task.addCivilian(civilian);
        });
        this.fakeCivilians.forEach(playerUUID -> {
            class_3222 serverPlayer = this.level.method_8503().method_3760().method_14602(playerUUID);
            if (serverPlayer != null) {
                CivilianInterface civilianInterface = ((MinesettlementsServerPlayer) serverPlayer).getCivilianInterface();
                if (civilianInterface != null) {
                    civilianInterface.serverTick(serverPlayer);
                    Civilian fakeCivil = civilianInterface.getClientCivilian();
                    // A fake civilian joins a task only while it has none, and joins at most one
                    // task per tick.
                    if (fakeCivil != null && fakeCivil.getTask() == null) {
                        this.tasks.values().stream().filter(ITask::shouldAddMore).findAny().ifPresent(task -> task.addCivilian(fakeCivil));
                    }
                }
            }
        });

        if (!scheduleTypes.isEmpty()) {
            class_3222 player = getPlayer();
            // If the owner is offline, the pending syncs are dropped rather than kept for later.
            if (player == null) {
                scheduleTypes.clear();
                return;
            }
            scheduleTypes.forEach(syncScheduleTypes -> {
                ClientPacket packet;
                switch (syncScheduleTypes) {
                    case CIVILIAN_COUNT -> packet = new SyncCivilianCountPacket(this.civilians.size());
                    // Any constant without its own case throws here, so a new SyncScheduleTypes
                    // value needs its own packet case.
                    default -> throw new IncompatibleClassChangeError();
                }
                Networking.send(player, packet);
            });
            scheduleTypes.clear();
        }
    }

    /**
     * Writes only center and uuid, under the keys the tag constructor reads.
     */
    public class_2487 serialize() {
        class_2487 tag = new class_2487();
        tag.method_10566("center", class_2512.method_10692(center));
        tag.method_25927("uuid", uuid);
        return tag;
    }
}

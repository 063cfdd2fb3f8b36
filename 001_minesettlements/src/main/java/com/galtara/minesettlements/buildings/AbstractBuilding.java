/*
 * Base for a settlement building tied to one block position, owning a 27-slot inventory and a
 * status that moves through NOT_STARTED, IN_PROGRESS and BUILT. createBuildRequest loads a
 * structure with the building's rotation and queues a copy request on the settlement, and
 * cancelBuildRequest withdraws it; BUILT is set only through the setter or deserialize. Once
 * BUILT, onTick hands an idle civilian the job's AI and stores its id in workerId, where 0 means
 * no worker. As a screen handler factory it opens the inventory container for sneaking players and
 * the subclass menu for others.
 */
package com.galtara.minesettlements.buildings;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.CivilianData;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.entities.civilians.building.CopyBuildRequest;
import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.menus.BuildingInventoryContainer;
import com.galtara.minesettlements.menus.ModInventory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractBuilding implements ExtendedScreenHandlerFactory {
    /**
     * Static and shared by all buildings, so it must be assigned before getSchematic runs. If it
     * is left null, File resolves the path against the working directory.
     */
    public static File structuresFolder;
    protected final Job job;
    protected final Settlement settlement;
    protected final class_1937 level;
    /**
     * Filled by registerBlock and appended to by deserialize, which adds to the list rather than
     * replacing it.
     */
    protected final List<class_2338> chests = new ArrayList<>();
    protected final class_2338 tileEntityPos;
    private final ModInventory inventory = new ModInventory(27);
    private final int rotation;
    private final String name;
    /**
     * Zero marks "no worker", so a civilian id of 0 could never be told apart from an empty slot.
     */
    protected int workerId;
    private BuildingStatus buildingInProgress;

    public AbstractBuilding(String name, class_1937 level, Settlement settlement, Job job, class_2338 pos, int rotation) {
        this.job = job;
        this.settlement = settlement;
        this.rotation = rotation;
        this.level = level;
        this.name = name;
        this.tileEntityPos = pos;
        buildingInProgress = BuildingStatus.NOT_STARTED;
    }

    public void createBuildRequest(MinecraftServer server) {
        // Only a NOT_STARTED building may queue a request, so calling again while building or
        // after completion adds no second request.
        if (buildingInProgress != BuildingStatus.NOT_STARTED) return;
        StructureReader reader = getSchematic(server, getSchematicPath(), rotation);
        // A failed load leaves the status NOT_STARTED, so a later call can try again.
        if (reader == null) return;
        CopyBuildRequest copyBuildRequest = new CopyBuildRequest(level, tileEntityPos, reader, false);
        settlement.addBuildRequest(copyBuildRequest);
        buildingInProgress = BuildingStatus.IN_PROGRESS;


    }

    public void cancelBuildRequest() {
        if (buildingInProgress == BuildingStatus.NOT_STARTED) return;
        // Requests are removed by the building's position, so the settlement can hold at most one
        // request it can match back to this building.
        settlement.removeBuildRequest(tileEntityPos);
        buildingInProgress = BuildingStatus.NOT_STARTED;
    }

    // A file in the structures folder takes precedence over the bundled resource
    public static StructureReader getSchematic(MinecraftServer server, String path, int rotation) {
        File schematicFile = new File(structuresFolder, path);
        InputStream schematicStream;
        try {
            if (schematicFile.exists()) schematicStream = new FileInputStream(schematicFile);
            else
                schematicStream = server.method_34864().method_14486(new class_2960("minesettlements", path)).method_14482();

            return new StructureReader(schematicStream, rotation);

        } catch (IOException e) {
            // Only IOException is caught; it is printed and turned into null, which
            // createBuildRequest treats as "nothing to build". Other exceptions propagate.
            e.printStackTrace();
            return null;
        }
    }

    public void registerBlock(class_2338 pos, class_2680 state) {
        // Only blocks whose block object is a class_2281 instance are recorded; every other state
        // is ignored.
        if (state.method_26204() instanceof class_2281) {

            chests.add(pos);
        }

    }

    public BuildingStatus getBuildingInProgress() {
        return buildingInProgress;
    }

    public void setBuildingInProgress(BuildingStatus buildingInProgress) {
        this.buildingInProgress = buildingInProgress;
    }

    public void fireWorker() {
        // If the civilian is no longer in the settlement, the AI reset is skipped and only the id
        // is cleared.
        if (settlement.civilians.containsKey(workerId))
            settlement.civilians.get(workerId).getEntity().setAI(Job.NONE.getAi(settlement.civilians.get(workerId).getEntity(), null));
        workerId = 0;
    }

    public void onTick() {
        if (!canHaveWorkers()) return;
        // Hiring needs three things: workers allowed, no current worker, and a BUILT status. So at
        // most one worker is taken per building.
        if (workerId != 0 || buildingInProgress != BuildingStatus.BUILT) return;
        settlement.civilians.values().stream().filter(data -> {
            BasicAI<?> ai = data.getEntity().getAIBrain();
            // The exact class comparison admits only civilians whose brain is plain BasicAI and
            // idle; any subclass of BasicAI is passed over.
            return ai.getClass() == BasicAI.class && ai.isIdle();
        }).findAny().ifPresent(data -> {
            data.getEntity().setAI(generateNewAI(data.getEntity()));
            workerId = data.getCivilianId();
        });
    }

    public ModInventory getInventory() {
        return inventory;
    }

    public class_2338 getTileEntityPos() {
        return tileEntityPos;
    }

    public abstract String getSchematicPath();

    @Override
    public class_2561 method_5476() {
        return new class_2585(name);
    }

    public BasicAI<?> generateNewAI(EntityCivilian civilian) {
        return job.getAi(civilian, tileEntityPos);
    }

    public int getWorkerId() {
        return workerId;
    }

    public CivilianData getWorker() {
        // Returns null when there is no worker instead of looking up id 0.
        return workerId == 0 ? null : settlement.getData(workerId);
    }

    @Nullable
    @Override
    public class_1703 createMenu(int i, class_1661 inventory, class_1657 player) {
        // Sneaking selects the inventory container; otherwise the worker's display name is sent,
        // or "" when workerId is 0.
        return player.method_5715() ? new BuildingInventoryContainer(i, inventory, this) : (createBuildingMenu(i, inventory, player, buildingInProgress.ordinal(), level.method_27983(), workerId==0?"":settlement.getData(workerId).getEntity().method_5476().getString(), canHaveWorkers()));
    }

    public abstract class_1703 createBuildingMenu(int i, class_1661 inventory, class_1657 player, int buildingStatus, class_5321<class_1937> worldKey, String workername, boolean canHaveWorkers);

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        if (!player.method_5715()) {
            // The write order is status ordinal, world key id, position, worker name, then
            // canHaveWorkers. Readers must consume them in this order. Sneaking players get no
            // data, matching the inventory branch of createMenu.
            buf.method_10804(buildingInProgress.ordinal());
            buf.method_10812(level.method_27983().method_29177());
            buf.method_10807(tileEntityPos);
            buf.method_10814(workerId==0?"":settlement.getData(workerId).getEntity().method_5476().getString());
            buf.writeBoolean(canHaveWorkers());
        }
    }

    public String getName() {
        return name;
    }

    public List<class_2338> getChests() {
        return chests;
    }

    public class_2487 serialize() {
        class_2487 tag = new class_2487();
        tag.method_10566("pos", class_2512.method_10692(tileEntityPos));
        tag.method_10566("inventory", inventory.serializeNBT());
        tag.method_10582("name", name);
        // Job, name, position and rotation are written here but not read by deserialize; those
        // values come from the constructor.
        tag.method_10569("job", job.ordinal());
        // The status is saved as an ordinal, so reordering BuildingStatus constants would change
        // the meaning of existing saves.
        tag.method_10569("bp", buildingInProgress.ordinal());
        tag.method_10569("worker", workerId);
        tag.method_10569("rotation", rotation);
        class_2499 chests = new class_2499();
        chests.addAll(this.chests.stream().map(class_2512::method_10692).toList());
        tag.method_10566("chests", chests);

        return tag;
    }

    public void deserialize(class_2487 tag) {
        // 10 is the NBT compound tag type, the element type of both lists read here.
        inventory.deserializeNBT(tag.method_10554("inventory", 10));
        // A stored ordinal outside 0..2 throws ArrayIndexOutOfBoundsException.
        buildingInProgress = BuildingStatus.values()[tag.method_10550("bp")];
        workerId = tag.method_10550("worker");
        class_2499 chests = tag.method_10554("chests", 10);
        this.chests.addAll(chests.stream().map(t -> class_2512.method_10691((class_2487) t)).toList());
    }

    public void onBlockPlaced() {

    }

    public void onBlockRemoved() {
        // Removes the building, then any pending build request, then resets a current worker's AI
        // to Job.NONE.
        settlement.removeBuilding(tileEntityPos);
        settlement.removeBuildRequest(tileEntityPos);
        if (workerId != 0)
            settlement.getData(workerId).getEntity().setAI(Job.NONE.getAi(settlement.getData(workerId).getEntity(), null));
    }

    /**
     * Subclasses return false to stop onTick from hiring and to report false in the menu data.
     */
    public boolean canHaveWorkers() {
        return true;
    }

    public enum BuildingStatus {
        NOT_STARTED,
        IN_PROGRESS,
        BUILT
    }

}

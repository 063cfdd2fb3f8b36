/*
 * Models one settlement building tied to a block position: it keeps a 27-slot item store, the
 * chest positions found inside it, a build status and the id of its assigned worker.
 * createBuildRequest loads the structure for getSchematicPath and queues a copy request on the
 * settlement, which moves the status from NOT_STARTED to IN_PROGRESS; cancelBuildRequest removes
 * the request and resets the status. Once the status is BUILT, onTick hires an idle civilian by
 * giving it this building's job AI, while fireWorker and onBlockRemoved give the worker the NONE
 * job AI again. As a MenuProvider it opens either the raw inventory or a subclass's building menu,
 * and serialize and deserialize carry its state through NBT.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractBuilding implements MenuProvider {
    /**
     * Static and shared by every building; commonInit in Minesettlements assigns it before
     * getSchematic resolves files against it.
     */
    public static File structuresFolder;
    /**
     * Zero means no worker is assigned; onTick, getWorker, fireWorker, onBlockRemoved and the menu
     * factory all test for it.
     */
    protected int workerId;
    protected final Job job;
    /**
     * A fixed store of 27 slots; it is saved under "inventory" and is opened directly by
     * BuildingInventoryContainer.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(27);
    protected final Settlement settlement;
    protected final Level level;
    /**
     * Passed to StructureReader so the schematic is placed turned, and saved under "rotation".
     */
    private final int rotation;
    /**
     * Filled by registerBlock during construction of the building and by deserialize when it
     * loads.
     */
    protected final List<BlockPos> chests = new ArrayList<>();
    protected final BlockPos tileEntityPos;
    private final String name;
    private BuildingStatus buildingInProgress;

    public AbstractBuilding(String name, Level level, Settlement settlement, Job job, BlockPos tileEntityPos, int rotation) {
        this.job = job;
        this.settlement = settlement;
        this.rotation = rotation;
        this.level = level;
        this.name = name;
        this.tileEntityPos = tileEntityPos;
        this.buildingInProgress = BuildingStatus.NOT_STARTED;
    }

    /**
     * This only queues from NOT_STARTED, so repeated calls while IN_PROGRESS or BUILT do nothing.
     * A null result from getSchematic queues nothing and leaves the status at NOT_STARTED.
     */
    public void createBuildRequest() {
        if(buildingInProgress != BuildingStatus.NOT_STARTED) return;
        // The current server is used only for its resource lookup, when no override file exists in
        // the structures folder.
        StructureReader reader = getSchematic(ServerLifecycleHooks.getCurrentServer(), getSchematicPath(), rotation);
        if (reader == null) return;
        CopyBuildRequest request = new CopyBuildRequest(this.level, tileEntityPos, reader, false);
        settlement.addBuildRequest(request);
        // The status changes only after the request is queued, so a failed schematic load leaves
        // the building able to retry.
        buildingInProgress = BuildingStatus.IN_PROGRESS;
    }

    /**
     * Works from both IN_PROGRESS and BUILT: it drops any request keyed by this position and
     * returns the status to NOT_STARTED, so createBuildRequest can queue the building again.
     */
    public void cancelBuildRequest() {
        if(buildingInProgress == BuildingStatus.NOT_STARTED) return;
        settlement.removeBuildRequest(tileEntityPos);
        buildingInProgress = BuildingStatus.NOT_STARTED;
    }

    public abstract String getSchematicPath();

    /**
     * Returns null after printing the stack trace when an IOException occurs, so callers must
     * check for it. For example, the path "crafter.nbt" first tries structuresFolder/crafter.nbt
     * and, if that file does not exist, falls back to the resource minesettlements:crafter.nbt.
     */
    public static StructureReader getSchematic(MinecraftServer server, String path, int rotation) {
        try {
            InputStream stream;
            File file = new File(structuresFolder, path);
            // A file in the structures folder takes precedence over the bundled resource
            if(file.exists()) {
                stream = new FileInputStream(file);
            } else {
                // The fallback uses the same relative path under the mod namespace.
                stream = server.m_177941_().m_142591_(new ResourceLocation("minesettlements", path)).m_6679_();
            }
            return new StructureReader(stream, rotation);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Records only chest blocks; subclasses override this to capture other blocks or to send
     * chests somewhere else.
     */
    public void registerBlock(BlockPos pos, BlockState block) {
        if(block.m_60734_() instanceof ChestBlock)
            chests.add(pos);
    }

    public AbstractBuilding.BuildingStatus getBuildingInProgress() {
        return this.buildingInProgress;
    }

    public void setBuildingInProgress(AbstractBuilding.BuildingStatus buildingInProgress) {
        this.buildingInProgress = buildingInProgress;
    }

    /**
     * The AI is reset only if the civilian is still in the settlement map, but workerId is cleared
     * in every case, so onTick can hire again.
     */
    public void fireWorker() {
        if(settlement.civilians.containsKey(workerId))
            settlement.civilians.get(workerId).getEntity().setAI(Job.NONE.getAi(settlement.civilians.get(workerId).getEntity(), null));
        workerId = 0;
    }

    /**
     * At most one civilian is hired per tick, and only while no worker is assigned and the
     * building is BUILT.
     */
    public void onTick() {
        if(canHaveWorkers() && workerId == 0 && buildingInProgress == BuildingStatus.BUILT)
            settlement.civilians.values()
                    .stream()
                    .filter((entry) -> {
                        BasicAI<?> AI = entry.getEntity().getAIBrain();
                        // The class must equal BasicAI exactly, so civilians whose brain is a
                        // subclass of BasicAI are never picked, even when they are idle.
                        return AI.getClass() == BasicAI.class && AI.isIdle();
                    })
                    .findAny()
                    .ifPresent((entry) -> {
                        entry.getEntity().setAI(generateNewAI(entry.getEntity()));
                        // Storing the id makes workerId non-zero, which stops further hiring on
                        // later ticks.
                        workerId = entry.getCivilianId();
                    });
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public BlockPos getTileEntityPos() {
        return tileEntityPos;
    }

    /**
     * The building name becomes the title shown by the opened menu.
     */
    public Component m_5446_() {
        return new TextComponent(this.name);
    }

    public BasicAI<?> generateNewAI(EntityCivilian civilian) {
        return job.getAi(civilian, this.tileEntityPos);
    }

    public int getWorkerId() {
        return this.workerId;
    }

    public CivilianData getWorker() {
        // Returns null when no worker is assigned instead of looking up id 0.
        return this.workerId == 0 ? null : settlement.getData(workerId);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // Depending on player.m_6144_(), the player gets either the raw inventory container or the
        // subclass menu. The subclass menu receives the status ordinal, the dimension key, the
        // worker's display name or "" when there is none, and canHaveWorkers.
        return player.m_6144_() ? new BuildingInventoryContainer(containerId, playerInventory, this) : this.createBuildingMenu(containerId, playerInventory, player, this.buildingInProgress.ordinal(), level.m_46472_(), workerId == 0 ? "" : settlement.getData(workerId).getEntity().m_5446_().getString(), this.canHaveWorkers());
    }

    public abstract AbstractContainerMenu createBuildingMenu(int containerId, Inventory playerInventory, Player player, int buildingInProgress, ResourceKey<Level> levelId, String worker, boolean canHaveWorkers);

    public String getName() {
        return name;
    }

    public List<BlockPos> getChests() {
        return this.chests;
    }

    /**
     * deserialize reads back only inventory, bp, worker and chests; the pos, name, job and
     * rotation keys are written here but are not restored by it.
     */
    public CompoundTag serialize() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("pos", NbtUtils.m_129224_(this.tileEntityPos));
        tag.m_128365_("inventory", inventory.serializeNBT());
        tag.m_128359_("name", this.name);
        tag.m_128405_("job", this.job.ordinal());
        // Enums are stored by ordinal, so reordering the BuildingStatus or Job constants changes
        // the meaning of saved data.
        tag.m_128405_("bp", this.buildingInProgress.ordinal());
        tag.m_128405_("worker", this.workerId);
        tag.m_128405_("rotation", this.rotation);
        ListTag chestList = new ListTag();
        chestList.addAll(this.chests.stream().map(NbtUtils::m_129224_).toList());
        tag.m_128365_("chests", chestList);
        return tag;
    }

    public void deserialize(CompoundTag tag) {
        this.inventory.deserializeNBT(tag.m_128469_("inventory"));
        // Reads the status back by ordinal; for example, a stored 2 becomes BUILT.
        this.buildingInProgress = BuildingStatus.values()[tag.m_128451_("bp")];
        this.workerId = tag.m_128451_("worker");
        // Entries are read as compound tags and added to the existing list rather than replacing
        // it.
        this.chests.addAll(tag.m_128437_("chests", Tag.TAG_COMPOUND).stream().map((tag1) -> NbtUtils.m_129239_((CompoundTag)tag1)).toList());
    }

    public void onBlockPlaced() {

    }

    /**
     * The building and its pending request are both removed by position before the worker, if any,
     * is given the NONE job AI.
     */
    public void onBlockRemoved() {
        settlement.removeBuilding(tileEntityPos);
        settlement.removeBuildRequest(tileEntityPos);
        if(workerId != 0)
            settlement.getData(workerId).getEntity().setAI(Job.NONE.getAi(settlement.getData(workerId).getEntity(), null));
    }

    /**
     * Defaults to true; returning false stops onTick from ever hiring and is also passed to the
     * menu.
     */
    public boolean canHaveWorkers() { return true; }

    public enum BuildingStatus {
        NOT_STARTED,
        IN_PROGRESS,
        BUILT
    }
}

/*
 * Holds one settlement's state on a level: the chunks it claims, its civilians, its buildings, its
 * build requests keyed by block-entity position, its shared chests and its item deliveries. A
 * settlement is either built fresh around a center position or rebuilt from a tag written by
 * saveToNBT. Both paths claim chunks through each chunk's settlement capability and record in
 * succesfull whether every claim worked. onTick drives the settlement: it spawns civilians up to
 * four, hands idle builders to build requests, prunes deliveries and ticks each building.
 * Deliveries move from requests to claimedRequests via getRequest, then back via resetDelivery or
 * out via delivered.
 */
package com.galtara.minesettlements.managers;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.buildings.ChestRoomBuiling;
import com.galtara.minesettlements.buildings.CrafterBuilding;
import com.galtara.minesettlements.buildings.LumberjackBuilding;
import com.galtara.minesettlements.capabilities.ChunkSettlement;
import com.galtara.minesettlements.capabilities.SettlementChunkCapabilityProvider;
import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.entities.civilians.CivilianConstants;
import com.galtara.minesettlements.entities.civilians.CivilianData;
import com.galtara.minesettlements.entities.civilians.Delivery;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.entities.civilians.building.BuildRequest;
import com.galtara.minesettlements.entities.civilians.building.CopyBuildRequest;
import com.galtara.minesettlements.entities.civilians.building.DestroyAABBBuildRequest;
import com.galtara.minesettlements.entities.civilians.building.FillRequest;
import com.galtara.minesettlements.initializers.ModEntities;
import com.galtara.minesettlements.utils.MathUtils;
import com.galtara.minesettlements.utils.MultiItem;
import com.galtara.minesettlements.utils.NBTUtils;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.util.LazyOptional;

public class Settlement {

    private final int id;

    private final Level level;

    /**
     * Cleared by claimChunks when any chunk is already owned, and
     * SettlementManager.addSettlementToLevel refuses to register a settlement while this is false.
     */
    private boolean succesfull = true;

    private final List<LevelChunk> chunks = new ArrayList<>();
    private final List<LevelChunk> toClaim = new ArrayList<>();
    /**
     * Keyed by the position each request reports through getBePos, so a position holds at most one
     * request and adding another at that position replaces it.
     */
    private final Map<BlockPos, BuildRequest> BRs = new HashMap<>();
    private final Map<BlockPos, AbstractBuilding> buildings = new HashMap<>();
    private final List<BlockPos> chests = new ArrayList<>();
    /**
     * Pending deliveries, kept by requestItem to at most one per civilian id; getRequest moves an
     * entry into claimedRequests.
     */
    private final List<Delivery> requests = new ArrayList<>();

    private final List<Delivery> claimedRequests = new ArrayList<>();
    private final AABB settlementArea;

    public Map<Integer, CivilianData> civilians = new HashMap<>();
    private final BlockPos center;

    /**
     * Ticks left before the next civilian spawn; starting at -1 makes the first eligible tick
     * spawn at once.
     */
    private int summonDelay = -1;

    /**
     * Rebuilds a saved settlement from the keys that saveToNBT writes. Chunks are claimed again on
     * load, so succesfull turns false if any of them is already owned.
     */
    public Settlement(CompoundTag tag, Level level) {
        this.level = level;
        this.center = NbtUtils.m_129239_(tag.m_128469_("center"));
        // 10 is the compound tag type id
        ListTag list = tag.m_128437_("civilians", 10);
        list.forEach(civilianEntry -> {
            CompoundTag civilianTag = (CompoundTag) civilianEntry;
            int id = civilianTag.m_128451_("civilianId");
            CivilianData data = new CivilianData(id, civilianTag.m_128451_("settlementId"));
            data.deserializeNBT(civilianTag);
            civilians.put(id, data);
        });
        ListTag chunks = tag.m_128437_("chunks", 10);
        // Each chunk was saved as a block position, which is resolved back to the chunk that holds
        // it.
        chunks.forEach(chunksTag -> this.chunks.add(level.m_46745_(NbtUtils.m_129239_((CompoundTag) chunksTag))));
        claimChunks();
        this.id = tag.m_128451_("id");
        this.settlementArea = NBTUtils.readAABB(tag.m_128469_("settlementArea"));
        ListTag buildings = tag.m_128437_("buildings", 10);
        buildings.forEach(entry -> {
            CompoundTag b = (CompoundTag) entry;
            CompoundTag buildingTag = b.m_128469_("building");
            // Each building is rebuilt from its saved name, job ordinal, position and rotation,
            // then restores its own state, and is keyed again by getTileEntityPos.
            AbstractBuilding building = getBuildingByName(getLevel(),
                    buildingTag.m_128461_("name"),
                    this,
                    Job.values()[buildingTag.m_128451_("job")],
                    NbtUtils.m_129239_(b.m_128469_("pos")),
                    b.m_128451_("rotation"));
            building.deserialize(buildingTag);
            this.buildings.put(building.getTileEntityPos(), building);
        });
        ListTag brList = tag.m_128437_("brs", 10);
        for (Tag brTag : brList) {
            // The saved type string picks the request class through getBuildRequestByName, and the
            // outer pos becomes the map key.
            BRs.put(NbtUtils.m_129239_(((CompoundTag) brTag).m_128469_("pos")),
                    getBuildRequestByName(((CompoundTag) brTag).m_128469_("br").m_128461_("type"), level,
                            ((CompoundTag) brTag).m_128469_("br")));
        }
        ListTag chestsTag = tag.m_128437_("chests", 10);
        for (Tag chestTag : chestsTag) {
            this.chests.add(NbtUtils.m_129239_((CompoundTag) chestTag));
        }
    }

    /**
     * "copy" and "fill" select their own classes; any other type yields a DestroyAABBBuildRequest.
     */
    private BuildRequest getBuildRequestByName(String name, Level level, CompoundTag tag) {
        BuildRequest request;
        switch (name) {
            case "copy" -> request = new CopyBuildRequest(level, tag);
            case "fill" -> request = new FillRequest(this, tag);
            default -> request = new DestroyAABBBuildRequest(this, tag);
        }
        return request;
    }

    /**
     * Maps a building name to its class; any other name gives null, so callers must pass one of
     * the three names handled here.
     */
    public static AbstractBuilding getBuildingByName(Level level, String name, Settlement settlement, Job job, BlockPos pos, int rotation) {
        AbstractBuilding building;
        switch (name) {
            case "Lumberjack" -> building = new LumberjackBuilding(level, settlement, job, pos, rotation);
            case "Chest Room" -> building = new ChestRoomBuiling(level, settlement, job, pos, rotation);
            case "Crafter" -> building = new CrafterBuilding(level, settlement, job, pos, rotation);
            default -> building = null;
        }
        return building;
    }

    public Map<Integer, CivilianData> getCivilians() {
        return this.civilians;
    }

    /**
     * Does nothing when no building sits at pos, and leaves any build request at that position in
     * place.
     */
    public void removeBuilding(BlockPos pos) {
        if (!buildings.containsKey(pos))
            return;
        buildings.remove(pos);
    }

    /**
     * Creates a new settlement centered on pos with a fresh global id. The area reaches 120 blocks
     * either way in x and z, and its y range is flat, which isPosInSettlement ignores anyway.
     */
    public Settlement(Level level, BlockPos pos) {
        this.settlementArea = new AABB(pos.m_142082_(120, 0, 120),
                pos.m_142082_(-120, 0, -120));
        LevelChunk central = level.m_46745_(pos);
        // Offsets run from -4 to 3 on both axes, giving an 8 by 8 block of 64 chunks. The central
        // chunk lies four chunks from the negative edge and three from the positive edge.
        for (int i = -4; i < 4; i++) {
            for (int ii = -4; ii < 4; ii++) {
                this.chunks.add(level.m_6325_(central.m_7697_().f_45578_ + i, central.m_7697_().f_45579_ + ii));
            }
        }
        this.level = level;
        // Post-increment hands out the current counter value and advances the shared counter for
        // the next settlement.
        this.id = CivilianConstants.SETTLEMENT_ID++;
        this.center = pos;
        claimChunks();
    }

    public CivilianData createCivilianData(EntityCivilian civilian) {
        // Takes the next value of the shared civilian counter and ties the new data to this
        // settlement's id; the entry is stored under that same civilian id.
        CivilianData data = new CivilianData(CivilianConstants.CIVILIAN_ID++, this.id);
        data.setEntity(civilian);
        civilians.put(data.getCivilianId(), data);
        return data;
    }

    public void addBuilding(AbstractBuilding building) {
        this.buildings.put(building.getTileEntityPos(), building);
    }

    public AbstractBuilding getBuilding(BlockPos pos) {
        return buildings.get(pos);
    }

    /**
     * Only buildings whose runtime class equals buildingType count, so subclasses are skipped;
     * MathUtils.getNearest ranks them by the m_123331_ value from pos.
     */
    public AbstractBuilding getNearestBuilding(BlockPos pos, Class<? extends AbstractBuilding> buildingType) {
        return MathUtils.getNearest(o -> o.getTileEntityPos().m_123331_(pos),
                buildings.values().stream().filter(b -> b.getClass() == buildingType).toArray(AbstractBuilding[]::new));
    }

    public boolean isBuilding(BlockPos pos) {
        return buildings.containsKey(pos);
    }

    public boolean hasBuildingOfType(Class<? extends AbstractBuilding> building) {
        return buildings.values().stream().anyMatch(b -> b.getClass() == building);
    }

    /**
     * range is compared directly with the m_123331_ value, using the same exact-class match as
     * getNearestBuilding.
     */
    public boolean hasBuildingInRange(Class<? extends AbstractBuilding> building, int range, BlockPos pos) {
        return buildings.values().stream()
                .anyMatch(b -> b.getClass() == building && pos.m_123331_(b.getTileEntityPos()) <= range);
    }

    public boolean contains(int id) {
        return this.civilians.containsKey(id);
    }

    public CivilianData getData(int id) {
        return this.civilians.get(id);
    }

    /**
     * Removes a civilian's data, its pending delivery and its place among each build request's
     * builders, and fires it from any building where it is the worker.
     */
    public void unregister(int id) {
        this.civilians.remove(id);
        this.requests.removeIf(delivery -> delivery.getCivilian() == id);
        BRs.values().stream().filter(br -> br.getBrains().containsKey(id))
                .forEach(br -> br.getBrains().remove(id));
        buildings.values().stream().filter(b -> b.getWorkerId() == id).forEach(AbstractBuilding::fireWorker);
    }

    /**
     * Writes the state that the tag constructor reads back. Deliveries and summonDelay are not
     * written, so a loaded settlement starts with no deliveries and spawns on its first eligible
     * tick.
     */
    public CompoundTag saveToNBT() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        this.civilians.forEach((integer, civilianData) -> list.add(civilianData.serializeNBT()));
        ListTag chunksList = new ListTag();
        // Each chunk is stored as one block position in that chunk, which the loader turns back
        // into a chunk.
        this.chunks.forEach(chunk -> chunksList.add(NbtUtils.m_129224_(chunk.m_7697_().m_45615_())));
        tag.m_128365_("chunks", chunksList);
        tag.m_128365_("civilians", list);
        tag.m_128405_("id", this.id);
        tag.m_128365_("center", NbtUtils.m_129224_(this.center));
        tag.m_128365_("settlementArea", NBTUtils.writeAABB(this.settlementArea));
        ListTag buildings = new ListTag();
        this.buildings.forEach((pos, building) -> {
            CompoundTag b = new CompoundTag();
            b.m_128365_("pos", NbtUtils.m_129224_(pos));
            b.m_128365_("building", building.serialize());
            buildings.add(b);
        });
        tag.m_128365_("buildings", buildings);

        ListTag brTag = new ListTag();
        BRs.forEach((pos, br) -> {
            CompoundTag brT = new CompoundTag();
            brT.m_128365_("pos", NbtUtils.m_129224_(pos));
            brT.m_128365_("br", br.serialize());
            brTag.add(brT);
        });
        tag.m_128365_("brs", brTag);
        ListTag chestsTag = new ListTag();
        for (BlockPos chest : this.chests) {
            chestsTag.add(NbtUtils.m_129224_(chest));
        }
        tag.m_128365_("chests", chestsTag);
        return tag;
    }

    public void addGlobalChest(BlockPos pos) {
        this.chests.add(pos);
    }

    public List<BlockPos> getGlobalChests() {
        return this.chests;
    }

    /**
     * Lookups build a Delivery carrying only the civilian id. A new delivery is added only when no
     * pending entry matches that id, so a second call with a different item keeps the first.
     * Returns the index of the matching entry, e.g. 0 for the first request in an empty list.
     */
    public int requestItem(int civilianId, MultiItem item) {
        if (!this.requests.contains(new Delivery(null, civilianId)))
            this.requests.add(new Delivery(item, civilianId));
        return this.requests.indexOf(new Delivery(item, civilianId));
    }

    /**
     * Precondition: the civilian has a pending delivery; otherwise indexOf gives -1 and remove
     * throws IndexOutOfBoundsException. The entry leaves the pending list and joins
     * claimedRequests.
     */
    public Delivery getRequest(int civilianId) {
        Delivery delivery = this.requests.remove(
                this.requests.indexOf(
                        new Delivery(null, civilianId)));
        this.claimedRequests.add(delivery);
        return delivery;
    }

    public List<Delivery> getRequests() {
        return this.requests;
    }

    public boolean isRequestInProgress(int civilianId) {
        return this.claimedRequests.contains(new Delivery(null, civilianId));
    }

    public void removeBuildRequest(BlockPos pos) {
        if (!BRs.containsKey(pos))
            return;
        // Builders are reset with true here and with false in finishBuildRequest; the two removal
        // paths differ only in that flag.
        BRs.get(pos).getBrains().values().forEach(ai -> ai.resetBR(true));
        BRs.remove(pos);
    }

    public void addBuildRequest(BuildRequest request) {
        this.BRs.put(request.getBePos(), request);
    }

    public void finishBuildRequest(BuildRequest request) {
        request.getBrains().values().forEach(ai -> ai.resetBR(false));
        // Marks the linked building as BUILT only when a building sits at the request's position;
        // a request without one is just removed.
        if (this.buildings.containsKey(request.getBePos())) {
            buildings.get(request.getBePos()).setBuildingInProgress(AbstractBuilding.BuildingStatus.BUILT);
        }
        this.BRs.remove(request.getBePos());
    }

    public void delivered(int civilianId) {
        this.claimedRequests.remove(new Delivery(null, civilianId));
    }

    public void resetDelivery(int civilianId) {
        if (!isRequestInProgress(civilianId))
            return;
        // The claimed delivery is appended to the end of the pending list, behind any requests
        // made since.
        this.requests.add(this.claimedRequests.remove(this.claimedRequests.indexOf(new Delivery(null, civilianId))));
    }

    /**
     * Keeps pending deliveries whose requester's m_123331_ value from pos is below 400, skipping
     * the asking civilian's own. Each requester needs registered data and a non-null entity here.
     */
    public List<Delivery> getNearDeliveries(BlockPos pos, int civilianId) {
        return this.requests.stream()
                .filter(delivery -> this.civilians.get(delivery.getCivilian()).getEntity().m_142538_()
                        .m_123331_(pos) < 400 && delivery.getCivilian() != civilianId)
                .toList();
    }

    /**
     * Bounds are strict and only x and z are tested, so a position on the area's edge is outside
     * and any height inside the bounds passes.
     */
    public boolean isPosInSettlement(BlockPos pos) {
        return (this.settlementArea.f_82288_ < pos.m_123341_() && pos.m_123341_() < this.settlementArea.f_82291_)
                && (pos.m_123343_() > this.settlementArea.f_82290_
                        && pos.m_123343_() < this.settlementArea.f_82293_);
    }

    /**
     * Returns true without changes on a client-side level. Claiming fails when the capability
     * already holds any settlement, while unclaiming always clears the owner. The capability must
     * be present, since resolve().get() throws otherwise.
     */
    public boolean claimChunk(LevelChunk chunk, boolean claim) {
        if (chunk.m_62953_().f_46443_) {
            return true;
        }
        LazyOptional<ChunkSettlement> cap = chunk.getCapability(SettlementChunkCapabilityProvider.SETTLEMENTS_CAPABILITY);
        ChunkSettlement settlement = cap.resolve().get();
        if (claim && settlement.getSettlement() != null) {
            return false;
        }
        settlement.setSettlement(claim ? this : null);
        ((ServerLevel) chunk.m_62953_()).m_8602_(chunk.m_7697_().f_45578_, chunk.m_7697_().f_45579_, claim);
        return true;
    }

    /**
     * Keeps claiming after a failure, so chunks that succeeded stay owned by this settlement even
     * when succesfull turns false.
     */
    public void claimChunks() {
        this.chunks.forEach(chunk -> {
            if (!claimChunk(chunk, true)) {
                this.succesfull = false;
            }
        });
    }

    /**
     * Releases every chunk and discards each civilian entity still set; the CivilianData entries
     * stay in the map.
     */
    public void unClaimChunks() {
        this.chunks.forEach(chunk -> claimChunk(chunk, false));
        if (this.civilians != null) {
            try {
                this.civilians.forEach((integer, civilianData) -> {
                    if (civilianData.getEntity() != null)
                        civilianData.getEntity().m_142687_(Entity.RemovalReason.DISCARDED);
                });
            } catch (ConcurrentModificationException ignored) {
            }
        }
    }

    public void onTick() {

        // summonDelay only counts down while fewer than four civilians exist. The check uses the
        // value before the decrement, so after a delay of 400 the spawn happens on the 402nd such
        // tick, when the old value is -1.
        if(civilians.size() < 4 && summonDelay-- <= -1) {
            Level level = getLevel();
            EntityCivilian civilian = ModEntities.CIVILIAN.get().m_20615_(level);
            level.m_7967_(civilian);
            civilian.initialize(this.createCivilianData(civilian));
            // The new civilian is placed half a block into x and one and a half into z from
            // center, at center's height.
            civilian.m_6034_(center.m_123341_() + 0.5,center.m_123342_(),center.m_123343_() + 1.5);
            // Random.nextInt(400, 800) draws a delay of 400 to 799 ticks.
            summonDelay = new Random().nextInt(400,800);

        }


        // Tops up each request that has fewer than three builders from civilians whose brain is
        // exactly BasicAI, that are idle and that hold no request. The size is checked again per
        // civilian, so adding builders in this pass stops at three.
        BRs.values().stream().filter(br -> br.getBrains().size() < 3).forEach(br -> {
            this.civilians.values().stream().filter(data -> data.getEntity() != null &&
                    data.getEntity().getAIBrain().getClass() == BasicAI.class && data.isIdle()
                    && data.getEntity().getAIBrain().getBuildRequest() == null).forEach(data -> {
                        if (br.getBrains().size() < 3) {
                            br.addBuilder(data.getEntity().getAIBrain());
                        }
                    });
        });
        // Drops deliveries whose civilian is no longer registered or already carries the requested
        // item in its inventory.
        this.requests
                .removeIf(delivery -> !this.civilians.containsKey(delivery.getCivilian()) || delivery.getItemStack()
                        .has(this.civilians.get(delivery.getCivilian()).getInventory()));
        // Buildings tick last, after spawning, builder assignment and delivery pruning.
        buildings.forEach((pos, abstractBuilding) -> abstractBuilding.onTick());
    }

    public BlockPos getCenter() {
        return this.center;
    }

    public int getId() {
        return this.id;
    }

    public boolean isSuccesfull() {
        return this.succesfull;
    }

    public Level getLevel() {
        return level;
    }
}

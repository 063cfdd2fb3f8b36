/*
 * Holds one settlement's state on a level: the chunks it claims, its civilians' data, buildings
 * and build requests keyed by position, shared chest positions, and a queue of item deliveries. It
 * is built either fresh around a center position or from an NBT tag written by saveToNBT, and both
 * constructors end by claiming chunks, whose failure is recorded in succesfull. onTick drives the
 * running settlement: it spawns civilians, hands idle BasicAI civilians to build requests, prunes
 * delivery requests and ticks each building. A delivery moves from requests to claimedRequests
 * through getRequest, and back through resetDelivery, or leaves through delivered.
 */
package com.galtara.minesettlements.managers;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.buildings.ChestRoomBuiling;
import com.galtara.minesettlements.buildings.CrafterBuilding;
import com.galtara.minesettlements.buildings.LumberjackBuilding;
import com.galtara.minesettlements.components.ChunkSettlement;
import com.galtara.minesettlements.components.Components;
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

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

public class Settlement {
    private final int id;
    private final class_1937 level;
    /**
     * Cleared by claimChunks when any chunk already has a settlement;
     * SettlementManager.addSettlementToLevel then refuses to register this settlement.
     */
    private boolean succesfull = true;
    private final List<class_2818> chunks = new ArrayList<>();
    private final List<class_2818> toClaim = new ArrayList<>();
    /**
     * Keyed by each request's getBePos, the same key removeBuildRequest and finishBuildRequest
     * look up.
     */
    private final Map<class_2338, BuildRequest> BRs = new HashMap< >();
    /**
     * Keyed by each building's getTileEntityPos, which saveToNBT also writes as the entry's "pos".
     */
    private final Map<class_2338, AbstractBuilding> buildings = new HashMap< >();
    private final List<class_2338> chests = new ArrayList<>();
    /**
     * Pending deliveries, with at most one per civilian as requestItem adds them; getRequest moves
     * an entry to claimedRequests while it is carried out.
     */
    private final List<Delivery> requests = new ArrayList<>();
    private final List<Delivery> claimedRequests = new ArrayList<>();
    /**
     * Set once at construction or load and read only by isPosInSettlement.
     */
    private final class_238 settlementArea;
    public Map<Integer, CivilianData> getCivilians() {
        return civilians;
    }
    /**
     * Tick countdown for spawning civilians; the starting -1 lets the first eligible tick spawn at
     * once.
     */
    private int summonDelay = -1;

    /**
     * Only "copy" and "fill" are matched; any other saved type string yields a
     * DestroyAABBBuildRequest.
     */
    private BuildRequest getBuildRequestByName(String name, class_1937 level, class_2487 nbt){
        return switch (name) {
            case "copy" -> new CopyBuildRequest(level, nbt);
            case "fill" -> new FillRequest(this, nbt);
            default -> new DestroyAABBBuildRequest(this, nbt);
        };
    }

    /**
     * Returns null for any name other than the three listed, so the NBT constructor needs a saved
     * name from this set.
     */
    public static AbstractBuilding getBuildingByName(class_1937 level, String name, Settlement settlement, Job job, class_2338  pos, int rotation){
        return switch (name) {
            case "Lumberjack" -> new LumberjackBuilding(level, settlement, job, pos, rotation);
            case "Chest Room" -> new ChestRoomBuiling(level, settlement, job, pos, rotation);
            case "Crafter" -> new CrafterBuilding(level, settlement, job, pos, rotation);
            default -> null;
        };
    }

    /**
     * Public and mutable, keyed by civilian id; unregister, onTick and getNearDeliveries read it
     * directly.
     */
    public Map<Integer, CivilianData> civilians = new HashMap<>();
    private final class_2338 center;

    /**
     * Reads the keys saveToNBT writes. The building job is stored as an ordinal into Job.values(),
     * so reordering that enum changes what saved data loads as.
     */
    public Settlement(class_2487 tag, class_1937 level){
        this.level = level;
        this.center = class_2512.method_10691(tag.method_10562("center"));

        class_2499 list = tag.method_10554("civilians", 10);
        list.forEach(civilianNbt -> {
            class_2487 civilianTag = ((class_2487)civilianNbt);
            int id = civilianTag.method_10550("civilianId");
            CivilianData data = new CivilianData(id, civilianTag.method_10550("settlementId"));
            data.deserializeNBT(civilianTag);
            civilians.put(id, data);
        });

        class_2499 chunks = tag.method_10554("chunks", 10);
        chunks.forEach(chunksTag -> {
            this.chunks.add(level.method_8500(class_2512.method_10691(((class_2487) chunksTag))));
        });

        // Runs before id is assigned; claimChunk stores only this object in each chunk, not the
        // id.
        this.claimChunks();

        this.id = tag.method_10550("id");
        this.settlementArea = NBTUtils.readAABB(tag.method_10562("settlementArea"));

        class_2499 buildings = tag.method_10554("buildings", 10);
        buildings.forEach(buildingNbt -> {
            class_2487 buildingEntry = ((class_2487)buildingNbt);
            class_2487 buildingTag = buildingEntry.method_10562("building");
            // Built from the saved name, job ordinal and rotation, then filled in by deserialize;
            // the map key comes from getTileEntityPos, not from the entry's "pos".
            AbstractBuilding building = getBuildingByName(
                    getLevel(),
                    buildingTag.method_10558("name"),
                    this,
                    Job.values()[buildingTag.method_10550("job")],
                    class_2512.method_10691(buildingEntry.method_10562("pos")),
                    buildingEntry.method_10550("rotation"));
            building.deserialize(buildingTag);
            this.buildings.put(building.getTileEntityPos(), building);
        });

        class_2499 brList = tag.method_10554("brs", 10);
        for(class_2520 brTag : brList){
            // The "type" string inside each "br" compound selects the request class, and that same
            // compound is handed to its constructor.
            BRs.put(class_2512.method_10691(((class_2487)brTag).method_10562("pos")), getBuildRequestByName(
                    ((class_2487) brTag).method_10562("br").method_10558("type"), level, ((class_2487) brTag).method_10562("br")));
        }

        class_2499 chestsTag = tag.method_10554("chests", 10);
        for(class_2520 chestTag : chestsTag){
            chests.add(class_2512.method_10691(((class_2487)chestTag)));
        }
    }

    public void removeBuilding(class_2338 pos){
        if(!buildings.containsKey(pos)) return;
        buildings.remove(pos);
    }

    /**
     * The area spans 120 blocks each way on two axes with both corners at pos's height, e.g.
     * center (100, 64, 100) gives corners (220, 64, 220) and (-20, 64, -20).
     */
    public Settlement(class_1937 level, class_2338 pos) {
        settlementArea = new class_238(pos.method_10069(120, 0, 120), pos.method_10069(-120, 0, -120));
        class_2818 central = level.method_8500(pos);
        // i and ii run from -4 to 3, so 64 chunks are added: four on the negative side of the
        // central chunk and three on the positive side, on each axis.
        for (int i = -4; i < 4; i++) {
            for (int ii = -4; ii < 4; ii++) {
                chunks.add(level.method_8497(central.method_12004().field_9181 + i, central.method_12004().field_9180 + ii));
            }
        }
        this.level = level;
        // Takes the next id from the static counter in CivilianConstants and advances it.
        this.id = CivilianConstants.SETTLEMENT_ID++;
        this.center = pos;
        claimChunks();
    }

    public CivilianData createCivilianData(EntityCivilian civilian){
        // Ids come from a static counter shared by all settlements; the data is registered before
        // returning, so onTick's civilian count includes it right away.
        CivilianData data = new CivilianData(CivilianConstants.CIVILIAN_ID++, id);
        data.setEntity(civilian);
        civilians.put(data.getCivilianId(), data);
        return data;
    }

    public void addBuilding(AbstractBuilding building){
        buildings.put(building.getTileEntityPos(), building);
    }

    public AbstractBuilding getBuilding(class_2338 pos){
        return buildings.get(pos);
    }


    public AbstractBuilding getNearestBuilding(class_2338 pos, Class<? extends AbstractBuilding> buildingType){
        // Only buildings whose class equals buildingType exactly are candidates, so subclasses
        // don't match; MathUtils.getNearest ranks them by the method_10262 value to pos.
        return MathUtils.getNearest(building -> building.getTileEntityPos().method_10262(pos), buildings.values().stream().filter(building -> building.getClass() == buildingType).toArray(AbstractBuilding[]::new));
    }

    public boolean isBuilding(class_2338 pos){
        return buildings.containsKey(pos);
    }

    public boolean hasBuildingOfType(Class<? extends AbstractBuilding> building){
        return buildings.values().stream().anyMatch(b -> b.getClass() == building);
    }

    public boolean hasBuildingInRange(Class<? extends AbstractBuilding> building, int range, class_2338 pos){
        // range is compared directly with the method_10262 value, without conversion.
        return buildings.values().stream().anyMatch(b -> b.getClass()== building && pos.method_10262(b.getTileEntityPos()) <= range);
    }

    public boolean contains(int id) {
        return civilians.containsKey(id);
    }

    public CivilianData getData(int id){
        return civilians.get(id);
    }

    /**
     * Drops a civilian from its data map, its pending delivery requests, any build request's
     * brains and any building where it is the worker.
     */
    public void unregister(int id) {
        civilians.remove(id);
        requests.removeIf(delivery -> delivery.getCivilian() == id);
        BRs.values().stream().filter(br -> br.getBrains().containsKey(id)).forEach(br -> br.getBrains().remove(id));
        buildings.values().stream().filter(b -> b.getWorkerId() == id).forEach(AbstractBuilding::fireWorker);
    }

    public class_2487 saveToNBT() {
        class_2487 tag = new class_2487();
        class_2499 list = new class_2499();
        civilians.forEach((integer, civilianData) -> list.add(civilianData.serializeNBT()));
        class_2499 chunksList = new class_2499();
        chunks.forEach(chunk -> chunksList.add(class_2512.method_10692(chunk.method_12004().method_8323())));
        tag.method_10566("chunks", chunksList);
        tag.method_10566("civilians", list);
        tag.method_10569("id", id);
        tag.method_10566("center", class_2512.method_10692(center));
        tag.method_10566("settlementArea", NBTUtils.writeAABB(settlementArea));

        class_2499 buildings = new class_2499();
        this.buildings.forEach((pos, building) -> {
            class_2487 buildingEntry = new class_2487();
            buildingEntry.method_10566("pos", class_2512.method_10692(pos));
            buildingEntry.method_10566("building", building.serialize());
            buildings.add(buildingEntry);
        });
        tag.method_10566("buildings", buildings);

        class_2499 brTag = new class_2499();
        BRs.forEach((pos, br) -> {
            class_2487 brT = new class_2487();
            brT.method_10566("pos", class_2512.method_10692(pos));
            brT.method_10566("br", br.serialize());
            brTag.add(brT);
        });
        tag.method_10566("brs", brTag);

        class_2499 chestsTag = new class_2499();
        for(class_2338 chest : chests){
            chestsTag.add(class_2512.method_10692(chest));
        }
        tag.method_10566("chests", chestsTag);
        return tag;
    }

    public void addGlobalChest(class_2338 pos){
        this.chests.add(pos);
    }

    public List<class_2338> getGlobalChests(){
        return chests;
    }

    public int requestItem(int civilianId, MultiItem item){
        // Adds a request only when the civilian has none pending; otherwise the existing one stays
        // and the new item is ignored. The probe carries a null item, so matching depends on how
        // Delivery compares instances. Returns the request's index in the pending list.
        if(!requests.contains(new Delivery(null, civilianId))){
            requests.add(new Delivery(item, civilianId));
        }
        return requests.indexOf(new Delivery(item, civilianId));
    }

    public Delivery getRequest(int civilianId){
        // Expects a pending request for civilianId; the entry stays in claimedRequests until
        // delivered or resetDelivery.
        Delivery delivery = requests.remove(requests.indexOf(new Delivery(null, civilianId)));
        this.claimedRequests.add(delivery);
        return delivery;
    }

    public List<Delivery> getRequests(){
        return requests;
    }

    public boolean isRequestInProgress(int civilianId){
        return claimedRequests.contains(new Delivery(null, civilianId));
    }

    public void removeBuildRequest(class_2338 pos){
        if(!BRs.containsKey(pos)) return;
        // Resets each assigned brain with true before dropping the request; finishBuildRequest
        // resets with false instead and marks the matching building as built.
        BRs.get(pos).getBrains().values().forEach(brains -> brains.resetBR(true));
        BRs.remove(pos);
    }

    public void addBuildRequest(BuildRequest request){
        BRs.put(request.getBePos(), request);
    }

    public void finishBuildRequest(BuildRequest request){
        request.getBrains().values().forEach(brains -> brains.resetBR(false));
        // Only a request whose getBePos is also a building key updates that building's status.
        if(buildings.containsKey(request.getBePos())) {
            buildings.get(request.getBePos()).setBuildingInProgress(AbstractBuilding.BuildingStatus.BUILT);
        }
        BRs.remove(request.getBePos());
    }

    public void delivered(int civilianId) {
        claimedRequests.remove(new Delivery(null, civilianId));
    }

    public void resetDelivery(int civilianId) {
        if(!isRequestInProgress(civilianId)) return;
        // The claimed entry returns to the end of the pending list, behind newer requests.
        requests.add(claimedRequests.remove(claimedRequests.indexOf(new Delivery(null, civilianId))));
    }

    public List<Delivery> getNearDeliveries(class_2338 pos, int civilianId) {
        // Lists other civilians' pending requests whose entity is under 400 by method_10262 from
        // pos; each requesting civilian needs registered data with an entity.
        return requests.stream().filter(delivery -> civilians.get(delivery.getCivilian()).getEntity().method_24515().method_10262(pos) < 400 && delivery.getCivilian() != civilianId).toList();
    }

    public boolean isPosInSettlement(class_2338 pos){
        // Strict comparisons on two coordinates only: with corners at x and z of -20 and 220, a
        // position with x = 220 or z = -20 is outside.
        return settlementArea.field_1323 < pos.method_10263() && pos.method_10263() < settlementArea.field_1320 && pos.method_10260() > settlementArea.field_1321 && pos.method_10260() < settlementArea.field_1324;
    }

    /**
     * Returns false only when claiming a chunk that already has a settlement, this one included;
     * unclaiming always succeeds. When the chunk's level has field_9236 set, nothing changes and
     * true is returned.
     */
    public boolean claimChunk(class_2818 chunk, boolean claim){
        if(chunk.method_12200().field_9236) return true;
        ChunkSettlement settlement = Components.CHUNK_SETTLEMENT.get(chunk).getValue();
        if(claim)
            if(settlement.getSettlement() != null) return false;
        settlement.setSettlement(claim ? this : null);
        ((class_3218)chunk.method_12200()).method_17988(chunk.method_12004().field_9181, chunk.method_12004().field_9180, claim);
        return true;
    }

    public void claimChunks() {
        chunks.forEach(chunk -> {
            // A failed chunk clears succesfull but the loop continues, so chunks claimed before
            // and after it stay claimed.
            if(!claimChunk(chunk, true)) {
                succesfull = false;
            }
        });
    }

    /**
     * Releases every chunk, then removes each civilian's live entity; a
     * ConcurrentModificationException while iterating civilians ends that loop silently.
     */
    public void unClaimChunks(){
        chunks.forEach(chunk -> claimChunk(chunk, false));
        if(civilians != null)
        try {
            civilians.forEach((integer, civilianData) -> {
                if(civilianData.getEntity() != null)
                    civilianData.getEntity().method_5650(class_1297.class_5529.field_26999);
            });
        } catch (ConcurrentModificationException ignored) {}
    }

    public void onTick() {
        // The postfix decrement runs only while fewer than four civilians exist, so the countdown
        // pauses when full. After a spawn the delay is 400 to 799 ticks; a delay of 400 spawns on
        // the 402nd eligible tick.
        if(civilians.size() < 4 && summonDelay-- <= -1){
            class_1937 level = getLevel();
            EntityCivilian civilian = ModEntities.CIVILIAN.method_5883(level);
            // The entity is added to the level before initialize gives it the new data, then
            // placed half a block into the center's x and one and a half into its z.
            level.method_8649(civilian);
            civilian.initialize(createCivilianData(civilian));
            civilian.method_5814(center.method_10263() + 0.5, center.method_10264(), center.method_10260() + 1.5);
            summonDelay = new Random().nextInt(20*20, 20*40);
        }
        // Each build request below three builders takes idle civilians whose brain class is
        // exactly BasicAI and has no build request; the size is checked again inside because
        // addBuilder grows it during the loop.
        BRs.values().stream().filter(br -> br.getBrains().size() < 3).forEach(br -> {
            civilians.values().stream().filter(data -> data.getEntity() != null && data.getEntity().getAIBrain().getClass() == BasicAI.class && data.isIdle() && data.getEntity().getAIBrain().getBuildRequest() == null).forEach(data -> {
                if(br.getBrains().size() < 3)
                    br.addBuilder(data.getEntity().getAIBrain());
            });
        });
        // The containsKey test runs first, so the get never looks up a removed civilian; requests
        // are also dropped once the civilian's inventory already holds the item.
        requests.removeIf(delivery -> !civilians.containsKey(delivery.getCivilian())
                || delivery.getItemStack().has(this.civilians.get(delivery.getCivilian()).getInventory()));
        buildings.forEach((pos, abstractBuilding) -> abstractBuilding.onTick());
    }

    public class_2338 getCenter() {
        return center;
    }

    public int getId() {
        return id;
    }

    public boolean isSuccesfull() {
        return succesfull;
    }

    public class_1937 getLevel() {
        return level;
    }
}

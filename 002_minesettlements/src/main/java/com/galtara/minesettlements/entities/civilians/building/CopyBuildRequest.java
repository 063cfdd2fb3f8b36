/*
 * Builds a saved structure around a block-entity position in up to three phases, doing one unit of
 * work per executeStep call. First a DestroyAABBBuildRequest clears the footprint, then a
 * FillRequest packs dirt under the base down to the ground, then StructureReader entries are
 * placed, rotated around a derived corner. Each sub-request gets two sweeps before it is dropped.
 * Builder brains share one map keyed by civilian id, and serialize writes the keys the tag
 * constructor reads, so a saved request resumes in its current phase.
 */
package com.galtara.minesettlements.entities.civilians.building;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.utils.BlockPosUtil;
import com.galtara.minesettlements.utils.Tuple;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * this is the default building request that copies a structure into the world
 */
public class CopyBuildRequest implements BuildRequest {

    private boolean finishing;
    /**
     * World position that rotated structure offsets are added to: bePos shifted by the structure's
     * building position after rotation.
     */
    private final BlockPos corner;
    private final BlockPos bePos;
    private final Level level;
    private final Settlement settlement;
    private final int rotation;
    private BlockState lastState;
    /**
     * Builders keyed by civilian id; only the ids are saved, and loading looks each id up again in
     * the settlement.
     */
    private final Map<Integer, BasicAI<?>> brain;

    private DestroyAABBBuildRequest destroyAABBBuildRequest;
    private FillRequest fillRequest;

    private final StructureReader structure;
    private final StructureReader second;

    /**
     * Rebuilds a saved request. The destroy request and civilian list come from the tag, while the
     * dirt fill is first recomputed from the current world by the private constructor and then
     * replaced when the tag holds a saved fill.
     */
    public CopyBuildRequest(Level level, CompoundTag tag) {
        this(level, new StructureReader(tag.m_128469_("structure")), NbtUtils.m_129239_(tag.m_128469_("bePos")),
                tag.m_128441_("destroy") ? new DestroyAABBBuildRequest(SettlementManager.getSettlementByChunk(level.m_46745_(NbtUtils.m_129239_(tag.m_128469_("bePos")))), tag.m_128469_("destroy")) : null);
        this.finishing = tag.m_128471_("finishing");

        if(tag.m_128441_("fill"))
            fillRequest = new FillRequest(this.settlement, tag.m_128469_("fill"));

        // Civilian ids are stored as a list of int tags (NBT type id 3); each resolves through the
        // settlement to the civilian entity's brain, which is then pointed back at this request.
        for(Tag tag1 : tag.m_128437_("civilians", 3)) {
            BasicAI<?> brainAi = settlement.getData(((IntTag) tag1).m_7047_()).getEntity().getAIBrain();
            brain.put(brainAi.getData().getCivilianId(), brainAi);
        }
        brain.values().forEach(basicAI -> basicAI.setBuildRequest(this));
    }

    private CopyBuildRequest(Level level, StructureReader structure, BlockPos bePos, DestroyAABBBuildRequest destroyRQ) {
        corner = bePos.m_141952_(BlockPosUtil.getBuildingPosRotated(structure.getRotation(), structure.getBuildingPos()));
        this.level = level;
        this.bePos = bePos;
        brain = new HashMap<>();
        rotation = structure.getRotation();
        this.structure = structure;
        // The settlement is found from the chunk holding the corner, not the one holding bePos.
        settlement = SettlementManager.getSettlementByChunk(level.m_46745_(corner));
        second = structure.copy();
        this.destroyAABBBuildRequest = destroyRQ;

        // walk down from both corners to find how far the ground lies below, the gap gets filled with dirt
        BlockPos pos = corner.m_7495_();
        int y = pos.m_123342_();
        while(pos.m_123342_() > level.m_141937_() && level.m_8055_(pos.m_7495_()).m_60795_()) {
            pos = pos.m_7495_();
            y--;
        }
        // The opposite corner starts at the depth already found and can only go lower, so y ends
        // at the deeper of the two. Example: corner at y=64 with air at 62 and 61 and ground at 60
        // gives y=61; if the far corner also has ground at 60, the fill spans y 61 to 63.
        BlockPos pos1 = new BlockPos(corner.m_123341_() + structure.getSizeX(), y, corner.m_123343_() + structure.getSizeZ());
        while(pos1.m_123342_() > level.m_141937_() && level.m_8055_(pos1.m_7495_()).m_60795_()) {
            pos1 = pos1.m_7495_();
            y--;
        }
        // When neither corner found a gap, y still equals the level just under the corner and no
        // fill is made; the fill only puts dirt where there is air, because its replace flag is
        // false.
        if(y != corner.m_7495_().m_123342_()) {
            fillRequest = new FillRequest(new BlockPos(corner.m_123341_() + structure.getSizeX(), y, corner.m_123343_() + structure.getSizeZ()), corner.m_7495_(), Blocks.f_50493_.m_49966_(), false);
        }
    }

    /**
     * Setting dontDestroyExisting skips the clearing phase. Otherwise the cleared box starts at
     * bePos shifted by the building position scaled by -1 and spans the structure size on each
     * axis, without rotation.
     */
    public CopyBuildRequest(Level level, BlockPos bePos, StructureReader structure, boolean dontDestroyExisting) {
        this(level, structure, bePos, dontDestroyExisting ? null : new DestroyAABBBuildRequest(bePos.m_141952_(structure.getBuildingPos().m_142393_(-1)), bePos.m_141952_(structure.getBuildingPos().m_142393_(-1)).m_142082_(structure.getSizeX(), structure.getSizeY(), structure.getSizeZ())));
    }

    /**
     * Does one unit of work per call and returns true while work is left. The phases run in a
     * fixed order so the structure is only placed after the footprint is cleared and the ground
     * under it is filled.
     */
    @Override
    public boolean executeStep(BasicAI<?> brain) {
        if(destroyAABBBuildRequest != null) {
            // A sub-request that returns false first gets finish(), which restarts it for a second
            // sweep; only a false step during that second sweep removes it.
            if(!destroyAABBBuildRequest.executeStep(brain))
                if(destroyAABBBuildRequest.isFinishing()) {
                    destroyAABBBuildRequest = null;
                } else
                    destroyAABBBuildRequest.finish();
            return true;
        } else if(fillRequest != null) {
            if(!fillRequest.executeStep(brain)) {
                if (fillRequest.isFinishing()) {
                    fillRequest = null;
                    // When filling ends, every builder's extra blocks are cleared before the
                    // structure phase begins.
                    this.brain.values().forEach(BasicAI::clearExtraBlocks);
                } else
                    fillRequest.finish();
            }
            return true;
        } else {
            if (!structure.hasNext())
                return false;
            Tuple<Integer, Vec3i> tuple = structure.next();
            BlockPos pos = BlockPosUtil.rotateBlockPos(rotation, corner, tuple.getB());
            BlockState state = structure.getState(tuple.getA());
            // Entries that want air where the world already has air are skipped within this same
            // call. If the reader runs out while skipping, the last such entry reaches the place
            // branch and air is placed there.
            while (state.m_60795_() && brain.level.m_8055_(pos).m_60795_() && structure.hasNext()) {
                tuple = structure.next();
                pos = BlockPosUtil.rotateBlockPos(rotation, corner, tuple.getB());
                state = structure.getState(tuple.getA());
            }
            // Solid entries are placed over whatever is there. An air entry over an occupied block
            // breaks that block instead, and the entry counts as done because next() has already
            // moved past it.
            if(!state.m_60795_() || brain.level.m_8055_(pos).m_60795_()) {
                brain.placeBlock(state, pos);
                if(settlement.isBuilding(bePos))
                    settlement.getBuilding(bePos).registerBlock(pos, state);
            } else {
                brain.breakBlock(pos);
                // Returns true even on the last entry, so the following call finds no entry left
                // and returns false.
                return true;
            }
            return structure.hasNext();
        }
    }

    public int getRotation() {
        return rotation;
    }

    @Override
    public BlockPos getBePos() {
        return bePos;
    }

    @Override
    public Map<Integer, BasicAI<?>> getBrains() {
        return brain;
    }

    @Override
    public CompoundTag serialize() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("bePos", NbtUtils.m_129224_(bePos));
        tag.m_128365_("structure", structure.serialize());
        tag.m_128359_("type", "copy");
        tag.m_128379_("finishing", this.finishing);
        if(destroyAABBBuildRequest != null)
            tag.m_128365_("destroy", destroyAABBBuildRequest.serialize());
        if(fillRequest != null)
            tag.m_128365_("fill", fillRequest.serialize());
        ListTag list = new ListTag();
        list.addAll(brain.keySet().stream().map(IntTag::m_128679_).toList());
        tag.m_128365_("civilians", list);
        return tag;
    }

    public ItemStack getNeededItem(Item item) {
        return structure.getNeededItem(item);
    }

    @Override
    public void addBuilder(BasicAI<?> brainAI) {
        brainAI.setBuildRequest(this);
        brain.put(brainAI.getData().getCivilianId(), brainAI);
    }

    @Override
    public void finish() {
    }

    /**
     * Always true, and finish does nothing. Under the pattern executeStep applies to its own
     * sub-requests, a false step would end this request without a second sweep.
     */
    @Override
    public boolean isFinishing() {
        return true;
    }

    /**
     * Two requests are equal when their serialized tags give the same string, so position,
     * structure state, pending phases, finishing flag and civilian ids must all match.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof CopyBuildRequest) {
            CopyBuildRequest other = (CopyBuildRequest) obj;
            return this.serialize().m_7916_().equals(other.serialize().m_7916_());
        } else
            return false;
    }
}

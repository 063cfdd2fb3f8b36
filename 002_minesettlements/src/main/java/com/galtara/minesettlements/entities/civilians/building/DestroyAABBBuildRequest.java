/*
 * Clears a box one block per step. An x, y, z cursor walks from the start corner, skipping
 * positions that are already air and breaking the first one that isn't. When a sweep ends,
 * finish() rewinds the cursor and sets the finishing flag so an owner can run a second sweep. The
 * cursor and flag are saved, so a reload resumes mid-sweep.
 */
package com.galtara.minesettlements.entities.civilians.building;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.managers.Settlement;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.phys.AABB;

public class DestroyAABBBuildRequest implements BuildRequest {
    private boolean finising;
    private final AABB aabb;
    private final Map<Integer, BasicAI<?>> brain = new HashMap<>();
    //iterators
    private int x, y, z;

    /**
     * Restores the box from its two saved corners, then overrides the cursor and finishing flag
     * that the delegated constructor set to start values.
     */
    public DestroyAABBBuildRequest(Settlement settlement, CompoundTag tag) {
        this(NbtUtils.m_129239_(tag.m_128469_("areaStart")), NbtUtils.m_129239_(tag.m_128469_("areaEnd")));
        this.x = tag.m_128451_("x");
        this.y = tag.m_128451_("y");
        this.z = tag.m_128451_("z");
        this.finising = tag.m_128471_("finishing");
        for(Tag civ : tag.m_128437_("civilians", 3)) {
            BasicAI<?> ai = settlement.getData(((IntTag) civ).m_7047_()).getEntity().getAIBrain();
            brain.put(ai.getData().getCivilianId(), ai);
        }
        brain.values().forEach(basicAI -> basicAI.setBuildRequest(this));
    }

    //airs out the desired aabb between the 2 corners in this request, MUST be a non 0 aabb
    public DestroyAABBBuildRequest(BlockPos start, BlockPos end) {
        aabb = new AABB(start, end);
        // The cursor starts at the start corner of the box.
        x = (int) aabb.f_82288_;
        y = (int) aabb.f_82289_;
        z = (int) aabb.f_82290_;
    }

    /**
     * Skips any run of air positions within one call, breaks at most one block, then advances.
     * Returns false once the cursor is at the end corner, which is still checked and broken if
     * needed.
     */
    @Override
    public boolean executeStep(BasicAI<?> brain) {
        BlockPos pos = new BlockPos(x, y, z);
        while(brain.level.m_8055_(pos).m_60795_() && add())
            pos = new BlockPos(x, y, z);
        if(!brain.level.m_8055_(pos).m_60795_())
            brain.breakBlock(pos);
        return add();
    }

    /**
     * Moves the cursor one position, varying x first, then z, then y, so the box is handled layer
     * by layer from the bottom. For corners (0,0,0) and (1,1,1) the order is (0,0,0), (1,0,0),
     * (0,0,1), (1,0,1), then the layer at y=1. Returns false and leaves the cursor on the end
     * corner.
     */
    public boolean add() {
        if(x != aabb.f_82291_) {
            x++;
            return true;
        } else if(z != aabb.f_82293_) {
            x = (int) aabb.f_82288_;
            z++;
            return true;
        } else if(y != aabb.f_82292_) {
            x = (int) aabb.f_82288_;
            z = (int) aabb.f_82290_;
            y++;
            return true;
        }
        return false;
    }

    @Override
    public CompoundTag serialize() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("areaStart", NbtUtils.m_129224_(new BlockPos(aabb.f_82288_, aabb.f_82289_, aabb.f_82290_)));
        tag.m_128365_("areaEnd", NbtUtils.m_129224_(new BlockPos(aabb.f_82291_, aabb.f_82292_, aabb.f_82293_)));
        tag.m_128405_("x", this.x);
        tag.m_128405_("y", this.y);
        tag.m_128405_("z", this.z);
        tag.m_128379_("finishing", this.finising);
        tag.m_128359_("type", "destroy");
        ListTag list = new ListTag();
        list.addAll(brain.keySet().stream().map(IntTag::m_128679_).toList());
        tag.m_128365_("civilians", list);
        return tag;
    }

    /**
     * Rewinds the cursor so the next executeStep sweeps the whole box again, and marks this as the
     * final sweep.
     */
    @Override
    public void finish() {
        x = (int) aabb.f_82288_;
        y = (int) aabb.f_82289_;
        z = (int) aabb.f_82290_;
        this.finising = true;
    }

    @Override
    public boolean isFinishing() {
        return finising;
    }

    @Override
    public Map<Integer, BasicAI<?>> getBrains() {
        return brain;
    }

    /**
     * Reports the start corner of the box as this request's position.
     */
    @Override
    public BlockPos getBePos() {
        return new BlockPos(aabb.f_82288_, aabb.f_82289_, aabb.f_82290_);
    }

    @Override
    public void addBuilder(BasicAI<?> brainAI) {
        brainAI.setBuildRequest(this);
        this.brain.put(brainAI.getData().getCivilianId(), brainAI);
    }
}

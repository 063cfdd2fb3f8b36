/*
 * Fills a box with one block state, one position per step. An x, y, z cursor walks from the start
 * corner to the end corner in the same x, z, y order as DestroyAABBBuildRequest. Positions already
 * holding the filler block are left alone, and occupied positions are only overwritten when
 * replaceExistingBlock is set. finish() rewinds the cursor and sets the finishing flag for a
 * second sweep, and the cursor, flag and filler state are saved so a reload continues where it
 * stopped.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class FillRequest implements BuildRequest{
    private boolean finishing;
    private final BlockState fillerBlock;
    private final AABB aabb;
    private final Map<Integer, BasicAI<?>> brain = new HashMap<>();
    //iterators
    private int x, y, z;
    private final boolean replaceExistingBlock;

    /**
     * Restores the box, filler state and replace flag through the main constructor, then replaces
     * its start-corner cursor with the saved one.
     */
    public FillRequest(Settlement settlement, CompoundTag tag) {
        this(NbtUtils.m_129239_(tag.m_128469_("areaStart")), NbtUtils.m_129239_(tag.m_128469_("areaEnd")), NbtUtils.m_129241_(tag.m_128469_("fillerBlock")), tag.m_128471_("replace"));
        this.finishing = tag.m_128471_("finishing");
        this.x = tag.m_128451_("x");
        this.y = tag.m_128451_("y");
        this.z = tag.m_128451_("z");
        // Saved civilian ids (int tags, NBT type 3) are resolved back to brains through the
        // settlement, and each brain is attached to this request.
        for(Tag civ : tag.m_128437_("civilians", 3)) {
            BasicAI<?> ai = settlement.getData(((IntTag) civ).m_7047_()).getEntity().getAIBrain();
            brain.put(ai.getData().getCivilianId(), ai);
        }
        brain.values().forEach(basicAI -> basicAI.setBuildRequest(this));
    }

    public FillRequest(BlockPos start, BlockPos end, BlockState fillerBlock, boolean replaceExistingBlocks) {
        this.aabb = new AABB(start, end);
        this.fillerBlock = fillerBlock;
        x = (int) aabb.f_82288_;
        y = (int) aabb.f_82289_;
        z = (int) aabb.f_82290_;
        this.replaceExistingBlock = replaceExistingBlocks;
    }

    /**
     * Unlike the destroy request, this visits exactly one position per call and places at most one
     * block.
     */
    @Override
    public boolean executeStep(BasicAI<?> brain) {
        BlockPos pos = new BlockPos(x, y, z);
        // With replace false: air gets the filler, a different solid block stays, and a position
        // already holding the filler's block stays whatever its other properties are.
        if(!brain.level.m_8055_(pos).m_60713_(fillerBlock.m_60734_()) && (brain.level.m_8055_(pos).m_60795_() || replaceExistingBlock))
            brain.placeBlock(fillerBlock, pos);
        // Advances x, then z, then y. Returns false only after the end corner has been handled,
        // leaving the cursor on it.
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
        tag.m_128365_("fillerBlock", NbtUtils.m_129202_(fillerBlock));
        tag.m_128405_("x", x);
        tag.m_128405_("y", y);
        tag.m_128405_("z", z);
        tag.m_128379_("finishing", finishing);
        tag.m_128359_("type", "fill");
        tag.m_128379_("replace", replaceExistingBlock);
        ListTag list = new ListTag();
        list.addAll(brain.keySet().stream().map(IntTag::m_128679_).toList());
        tag.m_128365_("civilians", list);
        return tag;
    }

    /**
     * Rewinds to the start corner so the next executeStep sweeps the box again, and marks the
     * request as finishing.
     */
    @Override
    public void finish() {
        this.x = (int) aabb.f_82288_;
        this.y = (int) aabb.f_82289_;
        this.z = (int) aabb.f_82290_;
        finishing = true;
    }

    @Override
    public boolean isFinishing() {
        return finishing;
    }

    @Override
    public Map<Integer, BasicAI<?>> getBrains() {
        return brain;
    }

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

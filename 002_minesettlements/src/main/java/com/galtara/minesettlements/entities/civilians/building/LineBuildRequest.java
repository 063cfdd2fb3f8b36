/*
 * Places one block state at a list of positions, taking the first position off the list on each
 * step until none remain. Only the pending positions are saved, with the original first position
 * kept separately as bePos, so a reloaded request carries on with what was left.
 */
package com.galtara.minesettlements.entities.civilians.building;

import com.galtara.minesettlements.entities.civilians.AI.BasicAI;
import com.galtara.minesettlements.managers.Settlement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.block.state.BlockState;

public class LineBuildRequest implements BuildRequest{
    private BlockPos start;
    /**
     * Consumed by executeStep. The constructor keeps the list it is given, so that caller's list
     * shrinks as blocks are placed.
     */
    private final List<BlockPos> posList;
    private final BlockState state;
    private final Map<Integer, BasicAI<?>> brains = new HashMap<>();

    public LineBuildRequest(Settlement settlement, CompoundTag tag) {
        // The loaded positions are copied into an ArrayList because Stream.toList() gives an
        // unmodifiable list that remove(0) would reject. The saved list must hold at least one
        // position for the delegated constructor.
        this(new ArrayList<>(tag.m_128437_("posList", 10).stream().map(tag1 -> NbtUtils.m_129239_((CompoundTag) tag1)).toList()), NbtUtils.m_129241_(tag.m_128469_("state")));
        // start is overwritten from bePos because the saved list has already lost its placed
        // entries, so its first element is the next pending position, not the original start.
        this.start = NbtUtils.m_129239_(tag.m_128469_("bePos"));
        for(Tag tag1 : tag.m_128437_("civilians", 3)) {
            BasicAI<?> brainAI = settlement.getData(((IntTag) tag1).m_7047_()).getEntity().getAIBrain();
            brains.put(brainAI.getData().getCivilianId(), brainAI);
        }
        brains.values().forEach(brain -> brain.setBuildRequest(this));
    }

    public LineBuildRequest(List<BlockPos> list, BlockState state) {
        this.start = list.get(0);
        this.state = state;
        this.posList = list;
    }

    /**
     * Places the state at the head position regardless of what block is there, then reports
     * whether any positions remain. Three positions give true, true, false; an empty list returns
     * false without placing.
     */
    @Override
    public boolean executeStep(BasicAI<?> brain) {
        if(posList.size() <= 0)
            return false;

        brain.placeBlock(state, posList.remove(0));
        return posList.size() > 0;
    }

    @Override
    public CompoundTag serialize() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("bePos", NbtUtils.m_129224_(start));
        ListTag posTag = new ListTag();
        posTag.addAll(posList.stream().map(NbtUtils::m_129224_).toList());
        tag.m_128365_("posList", posTag);
        ListTag list = new ListTag();
        list.addAll(brains.keySet().stream().map(IntTag::m_128679_).toList());
        tag.m_128365_("civilians", list);
        tag.m_128365_("state", NbtUtils.m_129202_(this.state));
        return tag;
    }

    @Override
    public void finish() {

    }

    /**
     * Always true, with an empty finish, so the list gets no second pass.
     */
    @Override
    public boolean isFinishing() {
        return true;
    }

    @Override
    public Map<Integer, BasicAI<?>> getBrains() {
        return brains;
    }

    @Override
    public BlockPos getBePos() {
        return start;
    }

    @Override
    public void addBuilder(BasicAI<?> brainAI) {
        brainAI.setBuildRequest(this);
        brains.put(brainAI.getData().getCivilianId(), brainAI);
    }
}

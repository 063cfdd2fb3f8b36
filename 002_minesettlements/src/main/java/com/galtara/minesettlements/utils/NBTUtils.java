/*
 * Converts a block position with its block state, and a box, to and from CompoundTag through
 * NbtUtils. Each read method expects the keys that its matching write method set.
 */
package com.galtara.minesettlements.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class NBTUtils {
    public static CompoundTag writeTupleBlockPosState(Tuple<BlockPos, BlockState> tuple) {
        final CompoundTag res = new CompoundTag();
        res.m_128365_("a", NbtUtils.m_129224_(tuple.getA()));
        res.m_128365_("b", NbtUtils.m_129202_(tuple.getB()));
        return res;
    }

    public static Tuple<BlockPos, BlockState> readTupleBlockPosState(CompoundTag tag) {
        // The keys "a" and "b" must match those written by writeTupleBlockPosState.
        return new Tuple<>(NbtUtils.m_129239_(tag.m_128469_("a")), NbtUtils.m_129241_(tag.m_128469_("b")));
    }

    public static CompoundTag writeAABB(AABB aabb) {
        CompoundTag tag = new CompoundTag();

        // Both corners are stored as BlockPos, so reading the tag back gives a box on whole block
        // coordinates rather than the box's original doubles.
        tag.m_128365_("corner1", NbtUtils.m_129224_(new BlockPos(aabb.f_82288_, aabb.f_82289_, aabb.f_82290_)));
        tag.m_128365_("corner2", NbtUtils.m_129224_(new BlockPos(aabb.f_82291_, aabb.f_82292_, aabb.f_82293_)));

        return tag;
    }

    public static AABB readAABB(CompoundTag tag) {
        return new AABB(
                NbtUtils.m_129239_(tag.m_128469_("corner1")),
                NbtUtils.m_129239_(tag.m_128469_("corner2"))
        );
    }
}

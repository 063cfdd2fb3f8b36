/*
 * Block-position helpers for civilians and building placement. They test the six positions around
 * a block, choose where a civilian should stand relative to a target, and rotate block states and
 * offsets by a rotation in degrees. The direction and position switches match 0, 90 and 180
 * exactly and treat any other value as 270.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockPosUtil {

    /**
     * Order matters: on equal distances, getRightBuildingPos keeps the earliest direction in this
     * array.
     */
    private static Direction[] HORIZONTAL_DIRECTIONS = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};

    /**
     * True only when all six neighbouring positions pass m_60795_; the && chain stops at the first
     * one that fails.
     */
    public static boolean noSideBlock(Level level, BlockPos pos){
        return level.m_8055_(pos.m_142127_()).m_60795_()
                && level.m_8055_(pos.m_142128_()).m_60795_()
                && level.m_8055_(pos.m_142125_()).m_60795_()
                && level.m_8055_(pos.m_142126_()).m_60795_()
                && level.m_8055_(pos.m_7494_()).m_60795_()
                && level.m_8055_(pos.m_7495_()).m_60795_();
    }

    /**
     * Exact negation of noSideBlock: true when at least one of the six neighbours fails m_60795_.
     */
    public static boolean anySideBlock(Level level, BlockPos pos){
        return !level.m_8055_(pos.m_142127_()).m_60795_()
                || !level.m_8055_(pos.m_142128_()).m_60795_()
                || !level.m_8055_(pos.m_142125_()).m_60795_()
                || !level.m_8055_(pos.m_142126_()).m_60795_()
                || !level.m_8055_(pos.m_7494_()).m_60795_()
                || !level.m_8055_(pos.m_7495_()).m_60795_();
    }

    /**
     * Same test as anySideBlock, but returns pos itself when a neighbour fails m_60795_ and null
     * when none does, so callers must check for null. The check order differs from the other two
     * methods without changing the outcome.
     */
    public static BlockPos getSideBlock(Level level, BlockPos pos){
        if(!level.m_8055_(pos.m_142127_()).m_60795_()) return pos;
        if(!level.m_8055_(pos.m_7495_()).m_60795_()) return pos;
        if(!level.m_8055_(pos.m_142125_()).m_60795_()) return pos;
        if(!level.m_8055_(pos.m_142128_()).m_60795_()) return pos;
        if(!level.m_8055_(pos.m_142126_()).m_60795_()) return pos;
        if(!level.m_8055_(pos.m_7494_()).m_60795_()) return pos;
        return null;
    }

    public static BlockPos getRightBuildingPos(EntityCivilian civilian, BlockPos pos, int range){
        double distance1 = 0;
        Direction direction = null;
        BlockPos civilianPos = civilian.m_142538_();
        double dist = civilianPos.m_123331_(pos);
        // Uses the m_123331_ measure, the same one EntityUtils compares against
        // Mth.m_144944_(range). Inside the open band from 6 to 25, the civilian's own position is
        // returned unchanged.
        if(dist > 6 && dist < 25)
            return civilianPos;
        // pick the horizontal direction whose neighbour of the civilian lies furthest from pos
        for (Direction dir : HORIZONTAL_DIRECTIONS){
            BlockPos bp = civilianPos.m_142300_(dir);
            double distance = pos.m_123331_(bp);
            // The strict comparison starts from 0, so on ties the earliest of NORTH, SOUTH, EAST,
            // WEST wins. For example, a civilian standing on pos sees four equal distances and
            // NORTH is chosen. At least one of the four neighbours differs from pos, so direction
            // is never null after the loop.
            if(distance > distance1){
                direction = dir;
                distance1 = distance;
            }
        }
        // The target pos is stepped range times, not the civilian's position; a range of 0 returns
        // the target unchanged.
        for(int i = 0; i < range; i++)
            pos = pos.m_142300_(direction);
        return pos;
    }

    public static BlockState rotateBlockState(int rotation, BlockState state, Level level, BlockPos pos, Vec3 entityPos){
        // For a quarter turn, an X axis becomes Z and a Z axis becomes X, while Y is kept.
        // Rotation values other than 90 or 270 leave the axis alone.
        if((rotation == 90 || rotation == 270) && state.m_61138_(BlockStateProperties.f_61365_)){
            if(state.m_61143_(BlockStateProperties.f_61365_) != Direction.Axis.Y)
                state = state.m_61124_(BlockStateProperties.f_61365_, state.m_61143_(BlockStateProperties.f_61365_) == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X);
        }
        // Fences ignore the incoming state entirely, including any axis change above. The result
        // comes from fence.m_5573_ with a context built at pos and entityPos, facing NORTH, with
        // an empty item.
        if(state.m_60734_() instanceof FenceBlock fence){
            return fence.m_5573_(new BlockPlaceContext(level, null, InteractionHand.MAIN_HAND, ItemStack.f_41583_, new BlockHitResult(entityPos, Direction.NORTH, pos, false)));
        }
        if(state.m_60734_() instanceof ChestBlock){
            Direction direction = rotateDirection(rotation, state.m_61143_(BlockStateProperties.f_61374_));
            ChestType type;
            // The chest's side neighbours are taken relative to the rotated direction, using the
            // same two turns that rotateDirection applies for 270 and 90.
            BlockPos left = pos.m_142300_(direction.m_122428_());
            BlockPos right = pos.m_142300_(direction.m_122427_());
            // The m_122428_ side is checked first, so a chest with matching blocks on both sides
            // becomes RIGHT. With no matching neighbour it becomes SINGLE.
            if(level.m_8055_(left).m_60713_(state.m_60734_())){
                type = ChestType.RIGHT;
            }else if(level.m_8055_(right).m_60713_(state.m_60734_())){
                type = ChestType.LEFT;
            }else{
                type = ChestType.SINGLE;
            }
            return state.m_61124_(BlockStateProperties.f_61374_, direction).m_61124_(BlockStateProperties.f_61392_, type);
        }else if(state.m_61138_(BlockStateProperties.f_61374_)){
            return state.m_61124_(BlockStateProperties.f_61374_, rotateDirection(rotation, state.m_61143_(BlockStateProperties.f_61374_)));
        }
        return state;
    }

    /**
     * 0 keeps base, 90 applies m_122427_, 180 applies m_122424_, and every other value, including
     * 270 and non-multiples of 90, applies m_122428_.
     */
    private static Direction rotateDirection(int rotation, Direction base){
        return switch (rotation) {
            case 0 -> base;
            case 90 -> base.m_122427_();
            case 180 -> base.m_122424_();
            default -> base.m_122428_();
        };
    }

    /**
     * Maps a building offset for a rotation and always negates y. For 0 every coordinate is
     * negated, so (1, 2, 3) becomes (-1, -2, -3); for 90 the same input becomes (3, -2, -1).
     */
    public static BlockPos getBuildingPosRotated(int rotation, BlockPos buildingPos){
        return switch (rotation){
            case 0 -> new BlockPos(-buildingPos.m_123341_(), -buildingPos.m_123342_(), -buildingPos.m_123343_());
            case 90 -> new BlockPos(buildingPos.m_123343_(), -buildingPos.m_123342_(), -buildingPos.m_123341_());
            case 180 -> new BlockPos(buildingPos.m_123341_(), -buildingPos.m_123342_(), buildingPos.m_123343_());
            default -> new BlockPos(-buildingPos.m_123343_(), -buildingPos.m_123342_(), buildingPos.m_123341_());
        };
    }

    /**
     * Adds vec to pos after turning it in the horizontal plane, keeping y. For example, vec (1, 0,
     * 2) adds (-2, 0, 1) at 90 and (-1, 0, -2) at 180.
     */
    public static BlockPos rotateBlockPos(int rotation, BlockPos pos, Vec3i vec){
        return switch (rotation){
            case 0 -> pos.m_141952_(vec);
            case 90 -> pos.m_142082_(-vec.m_123343_(), vec.m_123342_(), vec.m_123341_());
            case 180 -> pos.m_142082_(-vec.m_123341_(), vec.m_123342_(), -vec.m_123343_());
            default -> pos.m_142082_(vec.m_123343_(), vec.m_123342_(), -vec.m_123341_());
        };
    }
}

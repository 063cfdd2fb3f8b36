/*
 * Helpers that check whether a mob is within range of a block position and start path navigation
 * toward it.
 */
package com.galtara.minesettlements.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class EntityUtils {

    public static boolean isLivingAtSiteWithMove(Mob mob, BlockPos pos, int range, double speed){
        if(!isLivingAtSite(mob, pos, range)) {
            moveEntityToBlockPos(mob, pos, speed);
        }
        // Checked again right after the move call, so the result reflects the mob's position on
        // this same call, not where navigation will take it.
        return isLivingAtSite(mob, pos, range);
    }

    public static boolean isLivingAtSite(Mob mob, BlockPos pos, int range){
        // Compares m_123331_ with Mth.m_144944_(range), so a mob exactly at the boundary counts as
        // in range.
        return pos.m_123331_(mob.m_142538_()) <= Mth.m_144944_(range);
    }

    public static boolean moveEntityToBlockPos(Mob mob, double x, double y, double z, double speed){
        // Returns the navigation call's result. The BlockPos overload passes the block's integer
        // corner coordinates.
        return mob.m_21573_().m_26519_(x,y,z,speed);
    }

    public static boolean moveEntityToBlockPos(Mob mob, BlockPos pos, double speed){
        return moveEntityToBlockPos(mob, pos.m_123341_(),pos.m_123342_(), pos.m_123343_(),speed);
    }
}

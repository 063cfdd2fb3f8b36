/*
 * Copies the block state at each position in a box from the static server level into the client
 * level f_91073_. level must be assigned before handle runs, because it is read for every
 * position.
 */
package com.galtara.minesettlements.packets.client.blocksync;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;

public class SyncBlocks {
    public static ServerLevel level;

    public static void handle(AABB aabb) {
        BlockPos.m_121921_(aabb).forEach(b -> {
            Minecraft.m_91087_().f_91073_.m_46597_(b, level.m_8055_(b));
        });
    }
}

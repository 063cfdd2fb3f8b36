/*
 * Holds only a level and a block position for a menu with no slots. The factory takes the level
 * from the opening player and reads only the position from the buffer. Every player passes the
 * validity check.
 */
package com.galtara.minesettlements.menus.buildings;

import com.galtara.minesettlements.initializers.ModContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class SettlementInitContainer extends AbstractContainerMenu {
    private final Level level;
    private final BlockPos pos;

    public static SettlementInitContainer fromPacketBuffer(int windowId, Inventory inventory, FriendlyByteBuf buf) {
        // The buffer carries only a block position. The level is never sent and comes from the
        // inventory's player instead.
        return new SettlementInitContainer(windowId, inventory.f_35978_.f_19853_, buf.m_130135_());
    }

    public SettlementInitContainer(int windowId, Level level, BlockPos pos) {
        super(ModContainers.SETTLEMENT_INIT_CONTAINER.get(), windowId);
        this.level = level;
        this.pos = pos;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }
}

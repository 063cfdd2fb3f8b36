/*
 * Asks the receiver to found a settlement at a block position, with the checks run on the game
 * thread. A request from an absent or distant sender is dropped silently. The player is told when
 * a settlement already owns the chunk or the manager refuses the new one.
 */
package com.galtara.minesettlements.packets;

import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;

import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class SettlementCreatePacket implements Packet {
    private final ResourceKey<Level> level;
    private final BlockPos pos;

    public SettlementCreatePacket(ResourceKey<Level> level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public static SettlementCreatePacket fromBytes(FriendlyByteBuf buf) {
        // Reads the location first and then the position, the same order toBytes writes them.
        return new SettlementCreatePacket(ResourceKey.m_135785_(Registry.f_122819_, buf.m_130281_()), buf.m_130135_());
    }


    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(level.m_135782_());
        buf.m_130064_(pos);
    }

    public boolean handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();

        if (level == null) return true;

        // enqueueWork defers the checks and world changes onto the main game thread instead of the
        // network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();

            if (player == null) return;

            // This local shadows the field, so the chunk lookup and the new settlement use the
            // sender's level, not the decoded key.
            Level level = player.f_19853_;
            // Distance is measured to the block's centre, so pos (10, 64, 10) becomes (10.5, 64.5,
            // 10.5). A result over 64.0 ends the request with no message.
            if (player.m_20275_((double) pos.m_123341_() + 0.5D, (double) pos.m_123342_() + 0.5D, (double) pos.m_123343_() + 0.5D) > 64.0D) return;
            if (SettlementManager.getSettlementByChunk(level.m_46745_(pos)) != null) {
                player.m_6352_(new TextComponent("There's a settlement nearby so we can't create a new one"), Util.f_137441_);

                return;
            }

            Settlement settlement = new Settlement(level, pos);

            if (!SettlementManager.addSettlementToLevel(level, settlement)) {
                player.m_6352_(new TextComponent("There's a settlement nearby so we can't create a new one"), Util.f_137441_);

                return;
            }

            player.m_6352_(new TextComponent("Settlement has been created"), Util.f_137441_);
        });

        // handle returns true on every path, including the null-level and dropped cases.
        return true;
    }
}

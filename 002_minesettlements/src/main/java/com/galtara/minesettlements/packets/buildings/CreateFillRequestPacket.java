/*
 * Sends a box given by two corners plus a block to the server, which queues a request to fill that
 * box with that block in the settlement owning the start corner. The block travels as its registry
 * name and is looked up in the block registry when the packet is read.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.entities.civilians.building.FillRequest;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.Packet;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkEvent;

public class CreateFillRequestPacket implements Packet {

    private final BlockPos start, end;
    private final Block block;

    public CreateFillRequestPacket(BlockPos start, BlockPos end, Block block) {
        this.start = start;
        this.end = end;
        this.block = block;
    }

    public static CreateFillRequestPacket fromBytes(FriendlyByteBuf buf){
        // The corners are read start then end, followed by the block name, the same order toBytes
        // writes them.
        return new CreateFillRequestPacket(buf.m_130135_(), buf.m_130135_(),
                                    Registry.f_122824_.m_7745_(buf.m_130281_()));
    }

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(start);
        buf.m_130064_(end);
        buf.m_130085_(block.getRegistryName());
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // The box starts in a settlement and ends inside its area, where its civilians walk
            Settlement settlement = SettlementManager.getSettlementByChunk(player.f_19853_.m_46745_(start));
            // If either check fails, the request is dropped silently and handle still reports
            // true.
            if (settlement == null || !settlement.isPosInSettlement(end)) return;
            // Only the block is sent, so the state to place is derived from it on the server
            // rather than chosen by the client.
            settlement.addBuildRequest(new FillRequest(start, end,
                                                     block.m_49966_(),
                                                     true));
        });
        return true;
    }
}

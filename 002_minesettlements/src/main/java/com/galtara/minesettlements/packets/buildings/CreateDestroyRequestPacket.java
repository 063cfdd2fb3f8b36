/*
 * Sends the two corners of a box to the server, which queues a request to destroy the blocks
 * between them in the settlement owning the start corner. fromBytes reads start then end, the same
 * order toBytes writes them.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.entities.civilians.building.DestroyAABBBuildRequest;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.Packet;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class CreateDestroyRequestPacket implements Packet {

    private final BlockPos start, end;

    public CreateDestroyRequestPacket(BlockPos start, BlockPos end) {
        this.start = start;
        this.end = end;
    }

    public static CreateDestroyRequestPacket fromBytes(FriendlyByteBuf buf){
        return new CreateDestroyRequestPacket(
                buf.m_130135_(),
                buf.m_130135_());
    }


    @Override
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(start);
        buf.m_130064_(end);
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> context) {
        // The lookup runs on the server thread in the sender's current level, so both corners are
        // taken in the dimension the player is in.
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // The box starts in a settlement and ends inside its area, where its civilians walk
            Settlement settlement = SettlementManager.getSettlementByChunk(player.f_19853_.m_46745_(start));
            // A start outside any settlement, or an end outside the settlement found, drops the
            // request without any reply; handle still returns true.
            if (settlement == null || !settlement.isPosInSettlement(end)) return;
            settlement.addBuildRequest(new DestroyAABBBuildRequest(start, end));
        });
        return true;
    }
}

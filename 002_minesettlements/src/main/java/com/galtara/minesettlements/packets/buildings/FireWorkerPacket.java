/*
 * Sends a dimension key and a building position to the server, which finds the settlement owning
 * that chunk in that dimension and fires the worker of the building at the position. fromBytes
 * reads the key and the position in the order toBytes writes them.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.Packet;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class FireWorkerPacket implements Packet {

    private final ResourceKey<Level> level;
    private final BlockPos pos;

    public FireWorkerPacket(ResourceKey<Level> level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public static FireWorkerPacket fromBytes(FriendlyByteBuf buf){
        return new FireWorkerPacket(ResourceKey.m_135785_(Registry.f_122819_, buf.m_130281_()),
                                    buf.m_130135_());
    }

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(level.m_135782_());
        buf.m_130064_(pos);
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> context) {
        // The lookup runs later on the server thread; handle returns true as soon as it is queued.
        context.get().enqueueWork(() -> {

            ServerPlayer player = context.get().getSender();
            // The dimension comes from the packet rather than from the sender's current level.
            SettlementManager.getSettlementByChunk(player.m_20194_().m_129880_(level).m_46745_(pos))
                             .getBuilding(pos).fireWorker();


        });
        return true;
    }
}

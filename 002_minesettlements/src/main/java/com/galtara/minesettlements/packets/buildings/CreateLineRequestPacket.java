/*
 * Sends a block and an ordered list of positions to the server, which queues a line build request
 * for that block along the positions in the settlement owning the first position's chunk. The
 * block travels as its registry name; the list is written with a per-element writer and read back
 * with the matching reader.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.entities.civilians.building.LineBuildRequest;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.Packet;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkEvent;

public class CreateLineRequestPacket implements Packet {

    private final List<BlockPos> list;
    private final Block block;

    public CreateLineRequestPacket(Block block, List<BlockPos> list) {
        this.list = list;
        this.block = block;
    }

    /**
     * The constructor takes the block before the list, which matches the order toBytes writes
     * them.
     */
    public static CreateLineRequestPacket fromBytes(FriendlyByteBuf buf){
        return new CreateLineRequestPacket((Block) Registry.f_122824_.m_7745_(buf.m_130281_()),
                                                buf.m_178366_(FriendlyByteBuf::m_130135_));
    }

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(block.getRegistryName());
        buf.m_178352_(list, FriendlyByteBuf::m_130064_);


    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> context) {
        // Only the first position decides the settlement; the later positions are passed on
        // without being checked against it.
        context.get().enqueueWork(() ->
                SettlementManager.getSettlementByChunk(context.get().getSender().f_19853_.m_46745_(list.get(0)))
                                 .addBuildRequest(new LineBuildRequest(this.list, block.m_49966_()))
        );

        return true;
    }
}

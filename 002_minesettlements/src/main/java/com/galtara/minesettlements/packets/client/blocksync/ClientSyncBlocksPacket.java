/*
 * Packet that carries a box to the client, where SyncBlocks copies every block inside it. The box
 * travels as two integer positions. Handling is queued on the network context's work queue and
 * runs only on the client dist.
 */
package com.galtara.minesettlements.packets.client.blocksync;

import com.galtara.minesettlements.packets.Packet;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClientSyncBlocksPacket implements Packet {
    private final AABB aabb;

    public ClientSyncBlocksPacket(AABB aabb) {
        this.aabb = aabb;
    }

    public static ClientSyncBlocksPacket fromBytes(FriendlyByteBuf packetBuffer) {
        return new ClientSyncBlocksPacket(new AABB(packetBuffer.m_130135_(), packetBuffer.m_130135_()));
    }

    @Override
    public void toBytes(FriendlyByteBuf packetBuffer) {
        // The six box coordinates become two integer BlockPos values, so a box with fractional
        // corners loses those fractions. fromBytes must read the positions back in this same
        // order: the first three coordinates, then the last three.
        packetBuffer.m_130064_(new BlockPos(aabb.f_82288_, aabb.f_82289_, aabb.f_82290_));
        packetBuffer.m_130064_(new BlockPos(aabb.f_82291_, aabb.f_82292_, aabb.f_82293_));
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> SyncBlocks.handle(aabb)));
        return true;
    }
}

/*
 * Sends a structure, a position and a rotation to the server, which queues a copy build request in
 * the settlement that owns the chunk at that position. The structure travels as serialized data
 * and is rebuilt into a StructureReader when the packet is read.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.entities.civilians.building.CopyBuildRequest;
import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.Packet;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class CreateDecorationRequestPacket implements Packet {

    private final BlockPos pos;
    private final int rotation;
    private final StructureReader structure;

    public CreateDecorationRequestPacket(BlockPos pos, int rotation, StructureReader structure) {
        this.pos = pos;
        this.rotation = rotation;
        this.structure = structure;
    }

    public static CreateDecorationRequestPacket fromBytes(FriendlyByteBuf buf){
        // The rotation is written first, so it is read into a local before the constructor call,
        // whose arguments then read the position and the structure in that order.
        int rotation = buf.readInt();

        return new CreateDecorationRequestPacket(buf.m_130135_(), rotation,
                                                 new StructureReader(buf.m_130260_()));
    }

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(rotation);
        buf.m_130064_(pos);
        buf.m_130079_(structure.serialize());
    }

    @Override
    public boolean handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Level level = context.get().getSender().f_19853_;

            // The sender's current level is used for the chunk lookup, and a fresh StructureReader
            // is built from the serialized structure with the rotation applied.
            SettlementManager.getSettlementByChunk(level.m_46745_(pos))
                    .addBuildRequest(new CopyBuildRequest(level, pos, new StructureReader(structure.serialize(), rotation), false));

        });

        return true;
    }
}

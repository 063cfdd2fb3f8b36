/*
 * Asks a settlement to build a decoration. The client sends a target position, a rotation and a
 * structure as NBT. handle queues a CopyBuildRequest on the settlement that owns the target's
 * chunk in the player's world.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.entities.civilians.building.CopyBuildRequest;
import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CreateDecorationRequestPacket implements ServerPacket {

    private final class_2338 pos;
    private final int rotation;
    private final StructureReader structure;

    public CreateDecorationRequestPacket(class_2338 pos, int rotation, StructureReader reader) {
        this.pos = pos;
        this.rotation = rotation;
        this.structure = reader;
    }

    public static CreateDecorationRequestPacket fromBytes(class_2540 buf) {
        int rotation = buf.readInt();
        return new CreateDecorationRequestPacket(buf.method_10811(), rotation, new StructureReader(buf.method_10798()));
    }

    @Override
    public void toBytes(class_2540 buf) {
        // Rotation goes first and the position second, the order that fromBytes reads them in; the
        // structure's serialized NBT comes last.
        buf.writeInt(rotation);
        buf.method_10807(pos);
        buf.method_10794(structure.serialize());
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        class_1937 level = player.field_6002;
        // The request gets a new StructureReader built from the same serialized data plus the
        // rotation, not the reader decoded in fromBytes.
        SettlementManager.getSettlementByChunk(level.method_8500(pos)).addBuildRequest(new CopyBuildRequest(level, pos, new StructureReader(structure.serialize(), rotation), false));
    }
}

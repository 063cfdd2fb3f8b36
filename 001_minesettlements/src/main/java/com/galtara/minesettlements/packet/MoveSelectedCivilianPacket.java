/*
 * Carries an entity id, two floats xxa and zza, and a jumping flag from client to server. The
 * handler resolves the id in the sender's level to a Civilian, or to null when the entity is
 * missing or of another type.
 */
package com.galtara.minesettlements.packet;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.packet.networking.ServerPacket;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class MoveSelectedCivilianPacket implements ServerPacket {

    private final int entityId;
    private final float xxa, zza;
    private final boolean jumping;

    public MoveSelectedCivilianPacket(int entityId, float xxa, float zza, boolean jumping) {
        this.entityId = entityId;
        this.xxa = xxa;
        this.zza = zza;
        this.jumping = jumping;
    }

    public static MoveSelectedCivilianPacket fromBytes(class_2540 buf) {
        // Fields are read in the order toBytes writes them: the id, xxa, zza, then jumping.
        return new MoveSelectedCivilianPacket(
                buf.method_10816(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readBoolean()
        );
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10804(entityId);
        buf.writeFloat(xxa);
        buf.writeFloat(zza);
        buf.writeBoolean(jumping);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        Civilian civilian = player.method_14220().method_8469(entityId) instanceof Civilian selected ? selected : null;
    }
}

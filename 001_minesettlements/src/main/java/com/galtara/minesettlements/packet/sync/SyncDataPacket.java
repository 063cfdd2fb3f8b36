/*
 * Sends a UUID and a civilian count to the client, which hands both to the client settlement's
 * syncData.
 */
package com.galtara.minesettlements.packet.sync;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.packet.networking.ClientPacket;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class SyncDataPacket implements ClientPacket{
    private final UUID uuid;
    private final int civilianCount;

    public SyncDataPacket(UUID uuid, int civilianCount) {
        this.uuid = uuid;
        this.civilianCount = civilianCount;
    }

    public static SyncDataPacket fromBytes(class_2540 buf) {
        // Java evaluates arguments left to right, so the UUID is read before the count, matching
        // the order toBytes writes them. Swapping the two calls would misread the buffer.
        return new SyncDataPacket(buf.method_10790(), buf.method_10816());
    }

    @Override
    public void handle(class_310 client) {
        ((MinesettlementsClient)client).getClientSettlement().syncData(uuid, civilianCount);
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10797(uuid);
        buf.method_10804(civilianCount);
    }
}

/*
 * Carries a civilian count from server to client, where handle passes it to the client
 * settlement's updateCivilianCount. The value goes out through method_10804 and comes back through
 * method_10816. handle relies on the client object also implementing MinesettlementsClient.
 */
package com.galtara.minesettlements.packet.sync;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.packet.networking.ClientPacket;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class SyncCivilianCountPacket implements ClientPacket {
    private final int civilianCount;

    public SyncCivilianCountPacket(int civilianCount) {
        this.civilianCount = civilianCount;
    }

    public static SyncCivilianCountPacket fromBytes(class_2540 buf) {
        return new SyncCivilianCountPacket(buf.method_10816());
    }

    @Override
    public void handle(class_310 client) {
        ((MinesettlementsClient)client).getClientSettlement().updateCivilianCount(civilianCount);
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10804(civilianCount);
    }
}

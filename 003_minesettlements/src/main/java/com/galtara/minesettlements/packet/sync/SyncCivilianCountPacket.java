/*
 * Sends one civilian count to the client, where handle stores it through updateCivilianCount on
 * the client settlement. fromBytes reads the single int that toBytes writes.
 */
package com.galtara.minesettlements.packet.sync;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.packet.networking.ClientPacket;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class SyncCivilianCountPacket implements ClientPacket {

    private final int civilianCount;

    public SyncCivilianCountPacket(int civilianCount) {
        this.civilianCount = civilianCount;
    }

    /**
     * The single read here must mirror the single write in toBytes, since the packet holds no
     * other data.
     */
    public static SyncCivilianCountPacket fromBytes(class_2540 friendlyByteBuf) {
        return new SyncCivilianCountPacket(friendlyByteBuf.method_10816());
    }

    @Override
    public void handle(class_310 minecraft) {
        IClientManager.getClientManager(minecraft).getClientSettlement().updateCivilianCount(civilianCount);
    }

    @Override
    public void toBytes(class_2540 friendlyByteBuf) {
        friendlyByteBuf.method_10804(civilianCount);
    }
}

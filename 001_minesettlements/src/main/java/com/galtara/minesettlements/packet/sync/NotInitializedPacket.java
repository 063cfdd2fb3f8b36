/*
 * Tells the client its settlement is not initialized. The packet has no payload, so toBytes writes
 * nothing and fromBytes reads nothing, leaving only the packet id on the wire.
 */
package com.galtara.minesettlements.packet.sync;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.packet.networking.ClientPacket;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class NotInitializedPacket implements ClientPacket{
    public static NotInitializedPacket fromBytes(class_2540 buf) {
        return new NotInitializedPacket();
    }

    @Override
    public void handle(class_310 client) {
        ((MinesettlementsClient) client).getClientSettlement().notInitialized();
    }

    @Override
    public void toBytes(class_2540 buf) {

    }
}

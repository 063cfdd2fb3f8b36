/*
 * Carries no data: it tells the client its settlement is not set up, so handle clears the
 * initialized flag and starts a text renderer with the first message.
 */
package com.galtara.minesettlements.packet.sync;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.packet.networking.ClientPacket;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class NotInitializedPacket implements ClientPacket {
        
    /**
     * Reads nothing, because toBytes writes nothing.
     */
    public static NotInitializedPacket fromBytes(class_2540 friendlyByteBuf) {
        return new NotInitializedPacket();
    }

    @Override
    public void handle(class_310 minecraft) {
        IClientManager.getClientManager(minecraft).getClientSettlement().notInitialized();
    }

    @Override
    public void toBytes(class_2540 friendlyByteBuf) {
    }
}

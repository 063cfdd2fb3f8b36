/*
 * Carries no payload, so toBytes writes nothing and fromBytes reads nothing; on the client, handle
 * passes the class_310 instance to ServerCloseActions.handle, which does the actual work.
 */
package com.galtara.minesettlements.packets;

import com.galtara.minesettlements.packets.client.ServerCloseActions;
import com.galtara.minesettlements.packets.networking.ClientPacket;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class ClientServerClosePacket implements ClientPacket {

    public static ClientServerClosePacket fromBytes(class_2540 buf){
        return new ClientServerClosePacket();
    }

    @Override
    public void toBytes(class_2540 buf) {

    }

    @Override
    public void handle(class_310 minecraft) {
        ServerCloseActions.handle(minecraft);
    }
}

/*
 * Contract for packets the server sends and the client handles.
 */
package com.galtara.minesettlements.packet.networking;

import net.minecraft.class_310;

public interface ClientPacket extends Packet {
    void handle(class_310 client);
}

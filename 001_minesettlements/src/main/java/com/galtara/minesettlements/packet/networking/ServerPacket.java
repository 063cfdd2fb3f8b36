/*
 * Contract for client-sent packets, handled with the server and sending player.
 */
package com.galtara.minesettlements.packet.networking;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public interface ServerPacket extends Packet {
    public void handle(MinecraftServer server, class_3222 player);
}

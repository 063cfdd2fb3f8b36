package com.galtara.minesettlements.packets.networking;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Interface for all packets handled on the server side
 */
public interface ServerPacket extends Packet {

  /**
   * Runs on the server for a packet sent by the given player.
   */
  void handle(MinecraftServer server, class_3222 player);

}

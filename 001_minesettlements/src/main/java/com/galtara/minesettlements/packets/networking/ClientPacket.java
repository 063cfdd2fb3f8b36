package com.galtara.minesettlements.packets.networking;

import net.minecraft.class_310;

/**
 * Interface for all client side packets
 */
public interface ClientPacket extends Packet {

  void handle(class_310 client);

}

/*
 * Common contract for packets: toBytes writes the packet's data into a buffer.
 */
package com.galtara.minesettlements.packets.networking;

import net.minecraft.class_2540;

public interface Packet {

  void toBytes(class_2540 buf);

}

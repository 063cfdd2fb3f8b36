/*
 * A client-bound packet with no payload: toBytes writes nothing, and handle receives the class_310
 * instance but takes no action with it.
 */
package com.galtara.minesettlements.packets.client;

import com.galtara.minesettlements.packets.networking.ClientPacket;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class OpenInventoryPacket implements ClientPacket {

    @Override
    public void handle(class_310 minecraft) {}

    @Override
    public void toBytes(class_2540 buf) { }
}

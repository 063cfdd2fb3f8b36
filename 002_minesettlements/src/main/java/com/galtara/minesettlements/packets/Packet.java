/*
 * Contract for every channel message: toBytes writes its fields, and handle consumes a received
 * instance.
 */
package com.galtara.minesettlements.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public interface Packet {
    void toBytes(FriendlyByteBuf buf);

    boolean handle(Supplier<NetworkEvent.Context> context);
}

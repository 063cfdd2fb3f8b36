/*
 * Sends one item stack to the server, which puts it in the sender's class_1268.field_5808 slot
 * through method_6122. The stack is written with method_10793 and read back with method_10819.
 * Nothing else about the player is changed.
 */
package com.galtara.minesettlements.packet;

import com.galtara.minesettlements.packet.networking.ServerPacket;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class SetItemInFakeCivilianPacket implements ServerPacket {

    private final class_1799 itemStack;

    public SetItemInFakeCivilianPacket(class_1799 itemStack) {
        this.itemStack = itemStack;
    }

    public static SetItemInFakeCivilianPacket fromBytes(class_2540 buf) {
        return new SetItemInFakeCivilianPacket(
                buf.method_10819()
        );
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10793(itemStack);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        player.method_6122(class_1268.field_5808, itemStack);
    }
}

/*
 * A payload-free signal that makes the server place the building block from the sender's
 * CivilianInterface at its current placing position. It then calls method_6104 with
 * class_1268.field_5808 on the player.
 */
package com.galtara.minesettlements.packet;

import com.galtara.minesettlements.interfaces.MinesettlementsServerPlayer;
import com.galtara.minesettlements.packet.networking.ServerPacket;
import com.galtara.minesettlements.renderer.CivilianInterface;

import net.minecraft.class_1268;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ServerPlaceCivilianBlockPacket implements ServerPacket {
    /**
     * Nothing is written, so decoding reads nothing and just returns a new packet.
     */
    public static ServerPlaceCivilianBlockPacket fromBytes(class_2540 buf) {
        return new ServerPlaceCivilianBlockPacket();
    }

    @Override
    public void toBytes(class_2540 buf) {
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        MinesettlementsServerPlayer minecraft = (MinesettlementsServerPlayer) player;
        // Expects the player to be inside a civilian, because FakeCivilianPacket installs this
        // interface on entering.
        CivilianInterface civilianInterface = minecraft.getCivilianInterface();

        // With no current placing position, nothing is placed and method_6104 is not called.
        if (civilianInterface.getCurrentPlacingPos() == null) return;
        player.field_6002.method_8501(civilianInterface.getCurrentPlacingPos(), civilianInterface.getBuildingBlock());
        player.method_6104(class_1268.field_5808);
    }
}

/*
 * Carries a world key and a building position from client to server. handle resolves that world
 * through the server, finds the settlement that owns the position's chunk and looks up the
 * building at buildingPos.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class OpenBuildingGUIPacket implements ServerPacket {

    private final class_5321<class_1937> level;
    private final class_2338 buildingPos;

    public OpenBuildingGUIPacket(class_5321<class_1937> level, class_2338 pos) {
        this.level = level;
        this.buildingPos = pos;
    }

    public static OpenBuildingGUIPacket fromBytes(class_2540 buf) {
        return new OpenBuildingGUIPacket(class_5321.method_29179(class_2378.field_25298, buf.method_10810()), buf.method_10811());
    }

    @Override
    public void toBytes(class_2540 buf) {
        // The key's identifier is written first and the position second; fromBytes reads them back
        // in that order and rebuilds the key with class_5321.method_29179 against
        // class_2378.field_25298.
        buf.method_10812(level.method_29177());
        buf.method_10807(buildingPos);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        SettlementManager.getSettlementByChunk(server.method_3847(level).method_8500(buildingPos)).getBuilding(buildingPos);
    }
}

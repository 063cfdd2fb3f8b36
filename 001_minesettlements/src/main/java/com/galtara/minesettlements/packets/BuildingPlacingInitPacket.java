/*
 * Starts a building-placing session on the server. handle records where the player stands in the
 * PLAYER_OPEN component, switches the player to the class_1934.field_9219 game mode and moves them
 * 15 blocks up. BuildingPlacingFinishPacket later reads that stored position to bring the player
 * back, and a non-null value marks the session as open.
 */
package com.galtara.minesettlements.packets;

import com.galtara.minesettlements.components.Components;
import com.galtara.minesettlements.components.PlayerOpenSelectionScreenCap;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import net.minecraft.class_1934;
import net.minecraft.class_2183;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class BuildingPlacingInitPacket implements ServerPacket {

    private final class_243 pos;

    public BuildingPlacingInitPacket(class_243 pos) {
        this.pos = pos;
    }

    public static BuildingPlacingInitPacket fromBytes(class_2540 buf){
        return new BuildingPlacingInitPacket(new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()));
    }

    @Override
    public void toBytes(class_2540 buf) {
        // Uses the same three-double layout that fromBytes reads back.
        buf.writeDouble(pos.field_1352);
        buf.writeDouble(pos.field_1351);
        buf.writeDouble(pos.field_1350);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        // One placing session at a time, started where the player stands; the sent position is not trusted
        if (((PlayerOpenSelectionScreenCap) Components.PLAYER_OPEN.get(player)).getValue().getVec() != null) return;
        // Example: a player at (100.0, 70.0, -20.0) has that point stored and is moved to (100.0,
        // 85.0, -20.0); a later finish returns them to y 70.0.
        class_243 start = player.method_19538();
        player.method_5702(class_2183.class_2184.field_9851, start);
        player.method_7336(class_1934.field_9219);
        // Lift the player above the placing position
        player.method_5859(start.field_1352, start.field_1351 + 15.0, start.field_1350);
        ((PlayerOpenSelectionScreenCap) Components.PLAYER_OPEN.get(player)).getValue().setVec(start);
    }
}

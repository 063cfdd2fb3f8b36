/*
 * Ends a building-placing session on the server: handle reads the start position that
 * BuildingPlacingInitPacket stored in the player's PLAYER_OPEN component, returns the player there
 * and restores the earlier game mode, then sets the stored value back to null. That stored value
 * is the only state the two packets share, so a finish with no open session does nothing, and
 * clearing it lets a later init open a new one.
 */
package com.galtara.minesettlements.packets;

import com.galtara.minesettlements.components.Components;
import com.galtara.minesettlements.components.PlayerOpenSelectionScreenCap;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import net.minecraft.class_2183;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class BuildingPlacingFinishPacket implements ServerPacket {

    private final class_243 pos;

    public static BuildingPlacingFinishPacket fromBytes(class_2540 buf){
        return new BuildingPlacingFinishPacket(new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()));
    }

    public BuildingPlacingFinishPacket(class_243 pos) {
        this.pos = pos;
    }

    @Override
    public void toBytes(class_2540 buf) {
        // Writes the three doubles in the same order that fromBytes reads them back into a
        // class_243.
        buf.writeDouble(pos.field_1352);
        buf.writeDouble(pos.field_1351);
        buf.writeDouble(pos.field_1350);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        System.out.println("SETPOS");

        // Only a session that BuildingPlacingInitPacket opened ends here, at the position it stored
        class_243 start = ((PlayerOpenSelectionScreenCap) Components.PLAYER_OPEN.get(player)).getValue().getVec();
        // A null start means no session is open, for example when a second finish arrives after
        // the first one cleared the value.
        if (start == null) return;
        player.method_5702(class_2183.class_2184.field_9851, start);
        // Restore the game mode the player had before placing started
        player.method_7336(player.field_13974.method_30119());
        player.method_5859(start.field_1352, start.field_1351, start.field_1350);
        ((PlayerOpenSelectionScreenCap) Components.PLAYER_OPEN.get(player)).getValue().setVec(null);
    }
}

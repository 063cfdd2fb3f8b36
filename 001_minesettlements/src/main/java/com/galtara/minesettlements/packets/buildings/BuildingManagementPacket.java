/*
 * Lets a client start or cancel the construction of a building. The packet names a world, a block
 * position and a ManageAction. handle finds the settlement that owns that chunk, then the building
 * at that exact position, and passes the action on to that building. If there is no settlement or
 * no building, the call ends without effect.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class BuildingManagementPacket implements ServerPacket {

    private final class_5321<class_1937> level;
    private final class_2338 pos;
    private final ManageAction action;

    public BuildingManagementPacket(class_5321<class_1937> level, class_2338 pos, ManageAction action) {
        this.level = level;
        this.pos = pos;
        this.action = action;
    }

    public static BuildingManagementPacket fromBytes(class_2540 buf) {
        // The action travels as its ordinal, so BUILD is 0 and CANCEL is 1, and both sides must
        // share the same constant order; a value outside that range throws
        // ArrayIndexOutOfBoundsException here.
        return new BuildingManagementPacket(class_5321.method_29179(class_2378.field_25298, buf.method_10810()), buf.method_10811(), ManageAction.values()[buf.readInt()]);
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10812(level.method_29177());
        buf.method_10807(pos);
        buf.writeInt(action.ordinal());
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        var settlement = SettlementManager.getSettlementByChunk(player.method_5682().method_3847(level).method_8500(pos));
        if (settlement == null) return;
        AbstractBuilding building = settlement.getBuilding(pos);
        if (building == null) return;
        switch (action) {
            case BUILD -> building.createBuildRequest(server);
            case CANCEL -> building.cancelBuildRequest();
        }

    }

    public enum ManageAction {
        BUILD, CANCEL
    }

}

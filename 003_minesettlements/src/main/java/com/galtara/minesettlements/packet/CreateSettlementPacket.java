/*
 * Client-to-server request to found a settlement, carrying a block position and a UUID that are
 * written and read in that order. On the server it builds a Settlement, registers it under the
 * sender's method_5667 value and syncs it back to that player.
 */
package com.galtara.minesettlements.packet;

import com.galtara.minesettlements.packet.networking.ServerPacket;
import com.galtara.minesettlements.settlement.sever.ISettlementManager;
import com.galtara.minesettlements.settlement.sever.Settlement;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CreateSettlementPacket implements ServerPacket {

    private final class_2338 pos;
    private final UUID uuid;


    public CreateSettlementPacket(class_2338 pos, UUID uuid) {
        this.pos = pos;
        this.uuid = uuid;
    }

    public static CreateSettlementPacket fromBytes(class_2540 buf) {
        return new CreateSettlementPacket(buf.method_10811(), buf.method_10790());
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10807(pos);
        buf.method_10797(uuid);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        // The settlement is anchored at pos.method_10084() rather than at pos itself, in the
        // sender's world cast to class_3218.
        Settlement settlement = new Settlement(pos.method_10084(), (class_3218) player.field_6002, this.uuid);
        // Registration comes before syncing, under the same key that CreateTaskPacket and
        // CreateWorkAreaPacket later pass to getSettlement.
        ISettlementManager.getFromServer(server).registerSettlement(player.method_5667(), settlement);
        settlement.syncWithPlayer(player);
    }
}

/*
 * Creates a settlement at a block position sent by the client, in the world the player is in.
 * handle drops a request sent from too far away. It refuses when the chunk already belongs to a
 * settlement or when SettlementManager.addSettlementToLevel declines the new one. The player gets
 * a text message with the outcome.
 */
package com.galtara.minesettlements.packets;

import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import net.minecraft.class_156;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2585;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class SettlementCreatePacket implements ServerPacket {

    private final class_5321<class_1937> level;
    private final class_2338 pos;

    public SettlementCreatePacket(class_5321<class_1937> level, class_2338 pos) {
        this.level = level;
        this.pos = pos;
    }

    public static SettlementCreatePacket fromBytes(class_2540 buf){
        return new SettlementCreatePacket(class_5321.method_29179(class_2378.field_25298, buf.method_10810()), buf.method_10811());
    }

    @Override
    public void toBytes(class_2540 buf) {
        // The world key's identifier goes first and the position second, which is the order
        // fromBytes reads them in.
        buf.method_10812(level.method_29177());
        buf.method_10807(pos);

    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        if(player == null) return;
        class_1937 pLevel = player.field_6002;
        // Distance is measured to the block's center: for pos (10, 64, -3) the point is (10.5,
        // 64.5, -2.5), and a result above 64.0 ends the call with no message.
        if (player.method_5649(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D) > 64.0D) return;
        if(SettlementManager.getSettlementByChunk(pLevel.method_8500(pos)) != null) {
            player.method_9203(new class_2585("There's a settlement nearby so we can't create a new one"), class_156.field_25140);
            return;
        }
        // The chunk check above looks only at pos's own chunk; a false result from
        // addSettlementToLevel is reported with the same message as an occupied chunk.
        Settlement settlement = new Settlement(pLevel, pos);
        if(!SettlementManager.addSettlementToLevel(pLevel, settlement)) {
            player.method_9203(new class_2585("There's a settlement nearby so we can't create a new one"), class_156.field_25140);
            return;
        }
        player.method_9203(new class_2585("Settlement has been created"), class_156.field_25140);
    }


}

/*
 * Queues building a line of blocks. The client sends one block type and a list of positions.
 * handle passes both, with the block as its default state, to a LineBuildRequest on the settlement
 * that owns the first position's chunk.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.entities.civilians.building.LineBuildRequest;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CreateLineRequestPacket implements ServerPacket {

    private final List<class_2338> list;
    private final class_2248 block;

    public CreateLineRequestPacket(class_2248 block, List<class_2338> list) {
        this.list = list;
        this.block = block;
    }

    public static CreateLineRequestPacket fromBytes(class_2540 buf) {
        return new CreateLineRequestPacket(class_2378.field_11146.method_10223(buf.method_10810()), buf.method_34066(class_2540::method_10811));
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10812(class_2378.field_11146.method_10221(block));
        // The list is written as a collection with one position writer per element, which
        // fromBytes reverses with method_34066.
        buf.method_34062(list, class_2540::method_10807);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {

        // The list must hold at least one position, because get(0) picks the settlement and throws
        // on an empty list.
        SettlementManager.getSettlementByChunk(player.field_6002.method_8500(list.get(0))).addBuildRequest(new LineBuildRequest(list, block.method_9564()));
    }
}

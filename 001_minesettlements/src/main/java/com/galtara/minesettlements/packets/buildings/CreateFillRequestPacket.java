/*
 * Queues filling a box with one block type. The client sends two corners and the block's registry
 * identifier. handle hands a FillRequest using the block's default state to the settlement that
 * owns the first corner's chunk.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.entities.civilians.building.FillRequest;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CreateFillRequestPacket implements ServerPacket {

    private final class_2338 start;
    private final class_2338 end;
    private final class_2248 block;

    public CreateFillRequestPacket(class_2338 start, class_2338 end, class_2248 block) {
        this.start = start;
        this.end = end;
        this.block = block;
    }

    public static CreateFillRequestPacket fromBytes(class_2540 buf) {
        // The block is rebuilt from its identifier through the class_2378.field_11146 registry,
        // the reverse of the lookup that toBytes makes.
        return new CreateFillRequestPacket(buf.method_10811(), buf.method_10811(), class_2378.field_11146.method_10223(buf.method_10810()));
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10807(start);
        buf.method_10807(end);
        buf.method_10812(class_2378.field_11146.method_10221(block));
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        // The box starts in a settlement and ends inside its area, where its civilians walk
        Settlement settlement = SettlementManager.getSettlementByChunk(player.field_6002.method_8500(start));
        if (settlement == null || !settlement.isPosInSettlement(end)) return;
        // Only the block's default state (method_9564) is filled in, since the packet carries the
        // block alone and no state properties.
        settlement.addBuildRequest(new FillRequest(start, end, block.method_9564(), true));

    }
}

/*
 * Queues the clearing of a box of blocks. The client sends two corner positions, and handle passes
 * them as a DestroyAABBBuildRequest to the settlement that owns the first corner's chunk.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.entities.civilians.building.DestroyAABBBuildRequest;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CreateDestroyRequestPacket implements ServerPacket {

    private final class_2338 start;
    private final class_2338 end;

    public CreateDestroyRequestPacket(class_2338 start, class_2338 end) {
        this.start = start;
        this.end = end;
    }

    public static CreateDestroyRequestPacket fromBytes(class_2540 buf){
        // Both corners use the same encoding, so the first value read is start and the second is
        // end, mirroring toBytes.
        return new CreateDestroyRequestPacket(buf.method_10811(), buf.method_10811());
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10807(start);
        buf.method_10807(end);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        // The box starts in a settlement and ends inside its area, where its civilians walk
        Settlement settlement = SettlementManager.getSettlementByChunk(player.field_6002.method_8500(start));
        // Only end is tested against the settlement's area here; start is covered by the chunk
        // lookup above.
        if (settlement == null || !settlement.isPosInSettlement(end)) return;
        settlement.addBuildRequest(new DestroyAABBBuildRequest(start, end));
    }
}

/*
 * Client-to-server order telling a set of civilians to walk to one block position. The ids go out
 * as a varint list followed by the position, and the server moves only those that belong to the
 * sender.
 */
package com.galtara.minesettlements.packet.civilians;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.packet.networking.ServerPacket;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CivilianWalkPacket implements ServerPacket {

    private final List<Integer> ids;
    private final class_2338 pos;

    public CivilianWalkPacket(List<Integer> civilians, class_2338 pos) {
        this.ids = civilians;
        this.pos = pos;
    }

    public static CivilianWalkPacket fromBytes(class_2540 buf) {
        return new CivilianWalkPacket(buf.method_34066(class_2540::method_10816), buf.method_10811());
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_34062(ids, class_2540::method_10804);
        buf.method_10807(pos);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        for (Integer id : ids) {
            // An id is skipped unless it resolves to a Civilian whose settlement id equals the
            // sender's method_5667 value. With ids [5, 9], where 5 belongs to another player, only
            // 9 gets moveTo(pos, 0.3). An empty list does nothing.
            if (!(player.field_6002.method_8469(id) instanceof Civilian civilian) || !player.method_5667().equals(civilian.getSettlementId())) {
                continue;
            }
            civilian.getMovementControl().moveTo(this.pos, 0.3);
        }
    }
}

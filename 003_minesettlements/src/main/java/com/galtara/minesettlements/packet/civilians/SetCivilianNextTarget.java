/*
 * Client-to-server command assigning one target entity to several civilians. It carries a varint
 * list of attacker ids followed by the target's varint id.
 */
package com.galtara.minesettlements.packet.civilians;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.packet.networking.ServerPacket;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class SetCivilianNextTarget implements ServerPacket {

    private final List<Integer> attackers;
    int attacked;

    public SetCivilianNextTarget(List<Integer> attacker, int attacked) {
        this.attackers = attacker;
        this.attacked = attacked;
    }

    public static SetCivilianNextTarget fromBytes(class_2540 buf) {
        return new SetCivilianNextTarget(buf.method_34066(class_2540::method_10816), buf.method_10816());
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_34062(attackers, class_2540::method_10804);
        buf.method_10804(attacked);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        class_3218 world = player.method_14220();
        // The target is resolved once for all attackers. If the id does not name a class_1309,
        // target is null, and that null is what every owned attacker receives through method_5980.
        class_1309 target = world.method_8469(attacked) instanceof class_1309 living ? living : null;
        for (int attacker : attackers) {
            // Same ownership rule as CivilianWalkPacket: ids that are not Civilians, or whose
            // settlement id differs from the sender's method_5667 value, are passed over.
            if (world.method_8469(attacker) instanceof Civilian civil && player.method_5667().equals(civil.getSettlementId())) {
                civil.method_5980(target);
            }
        }
    }
}

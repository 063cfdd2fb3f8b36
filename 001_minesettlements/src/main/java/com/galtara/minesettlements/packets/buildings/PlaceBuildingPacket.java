/*
 * Places a building block for a settlement. The client sends a name, a position, a block state, a
 * Job and a rotation. handle checks the player's main-hand item, takes one from the stack, sets
 * the block in the player's own world and registers the building that Settlement.getBuildingByName
 * builds from these values.
 */
package com.galtara.minesettlements.packets.buildings;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2512;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class PlaceBuildingPacket implements ServerPacket {

    private final class_2338 pos;
    private final class_2680 state;
    private final Job job;
    private final int rotation;
    private final String name;

    public PlaceBuildingPacket(String name, class_2338 pos, class_2680 state, Job job, int rotation) {
        this.pos = pos;
        this.state = state;
        this.job = job;
        this.rotation = rotation;
        this.name = name;
    }

    public static PlaceBuildingPacket fromBytes(class_2540 buf) {
        // Reads in the order that toBytes writes: name, position, state as NBT, job ordinal,
        // rotation. The arguments here follow the constructor's parameter order, which differs
        // from the field order.
        return new PlaceBuildingPacket(buf.method_19772(), buf.method_10811(), class_2512.method_10681(buf.method_10798()), Job.values()[buf.readInt()], buf.readInt());
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10814(name);
        buf.method_10807(pos);
        buf.method_10794(class_2512.method_10686(state));
        buf.writeInt(job.ordinal());
        buf.writeInt(rotation);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        class_1937 level = player.method_14220();
        class_1799 stack = player.method_5998(class_1268.field_5808);
        // A building joins the settlement of its chunk; with none there, nothing is placed
        Settlement settlement = SettlementManager.getSettlementByChunk(level.method_8500(pos));
        // The held item must be a class_1747 whose method_7711 block equals the sent state's
        // block, so a state of some other block is refused.
        if (settlement == null || !(stack.method_7909() instanceof class_1747 item) || item.method_7711() != state.method_26204()) {
            return;
        }
        // The stack and the world change only after every check above has passed.
        stack.method_7934(1);
        level.method_8501(pos, state);

        settlement.addBuilding(Settlement.getBuildingByName(level, name, settlement, job, pos, rotation));
    }
}

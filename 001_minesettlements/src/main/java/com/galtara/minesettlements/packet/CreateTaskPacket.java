/*
 * Sends one Task to the server, which adds it to the sender's settlement. The task is encoded by
 * its own toBytes and decoded by Tasks.fromBytes.
 */
package com.galtara.minesettlements.packet;

import com.galtara.minesettlements.entities.ai.tasks.Task;
import com.galtara.minesettlements.initializers.Tasks;
import com.galtara.minesettlements.packet.networking.ServerPacket;
import com.galtara.minesettlements.settlement.Settlement;
import com.galtara.minesettlements.settlement.SettlementManager;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CreateTaskPacket implements ServerPacket {

    private final Task<?> task;

    public CreateTaskPacket(Task<?> task) {
        this.task = task;
    }

    public static CreateTaskPacket fromBytes(class_2540 buf) {
        // Tasks.fromBytes must read back exactly what Task.toBytes writes. Its untyped result is
        // cast to Task<?>.
        return new CreateTaskPacket((Task<?>) Tasks.fromBytes(buf));
    }

    @Override
    public void toBytes(class_2540 buf) {
        task.toBytes(buf);
    }

    @Override
    public void handle(MinecraftServer server, class_3222 player) {
        Settlement settlement = SettlementManager.getFromServer(server).getSettlement(player.method_5667());
        // A player with no registered settlement has the task dropped without any reply.
        if (settlement == null) return;
        settlement.addTask(task);
    }
}

/*
 * Tells the client that a task has finished by sending its UUID. handle then removes the task with
 * that id from the task render manager.
 */
package com.galtara.minesettlements.packet.sync;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.packet.networking.ClientPacket;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class TaskFinishedPacket implements ClientPacket {

    /**
     * This is the only payload, so fromBytes must read it back the way toBytes writes it.
     */
    private final UUID id;

    public TaskFinishedPacket(UUID id) {
        this.id = id;
    }

    public static TaskFinishedPacket fromBytes(class_2540 buf) {
        return new TaskFinishedPacket(buf.method_10790());
    }

    @Override
    public void handle(class_310 minecraft) {
        IClientManager.getClientManager(minecraft).getTaskRenderManager().removeTask(id);
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10797(id);
    }
}

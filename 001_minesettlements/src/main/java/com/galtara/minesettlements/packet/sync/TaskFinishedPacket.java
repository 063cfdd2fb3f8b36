/*
 * Tells the client that the task with the given UUID has finished, and handle removes it from the
 * task renderer. The UUID is the only payload, written with method_10797 and read back with
 * method_10790.
 */
package com.galtara.minesettlements.packet.sync;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.packet.networking.ClientPacket;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class TaskFinishedPacket implements ClientPacket {
    private final UUID id;

    public TaskFinishedPacket(UUID id) {
        this.id = id;
    }

    public static TaskFinishedPacket fromBytes(class_2540 buf) {
        return new TaskFinishedPacket(buf.method_10790());
    }

    @Override
    public void handle(class_310 client) {
        ((MinesettlementsClient) client).getTaskRenderer().removeTask(id);
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10797(id);
    }
}

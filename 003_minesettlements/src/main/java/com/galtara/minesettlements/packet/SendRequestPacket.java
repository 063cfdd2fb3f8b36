/*
 * Server-to-client packet that adds a request line to the SettlementHUD, with or without an item.
 * The constructor that is used sets the item flag, and that flag also decides the wire layout and
 * which addRequest overload is called.
 */
package com.galtara.minesettlements.packet;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.hud.SettlementHUD;
import com.galtara.minesettlements.packet.networking.ClientPacket;

import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_310;

public class SendRequestPacket implements ClientPacket{
    private final class_1799 stack;
    private final String message;
    private final boolean item;

    public SendRequestPacket(String s, class_1799 stack) {
        item = true;
        this.message = s;
        this.stack = stack;
    }
    public SendRequestPacket(String s) {
        item = false;
        this.message = s;
        this.stack = null;
    }
    public static SendRequestPacket fromBytes(class_2540 buf) {
        final boolean b = buf.readBoolean();
        // Java evaluates constructor arguments left to right, so the string is read before the
        // stack, matching toBytes. A request with an item holds true, the message and then the
        // stack; one without holds false and the message only.
        return b ? new SendRequestPacket(buf.method_19772(), buf.method_10819()) : new SendRequestPacket(buf.method_19772());
    }

    @Override
    public void handle(class_310 minecraft) {
        SettlementHUD hud = IClientManager.getClientManager(minecraft).getHud();
        // The stack is null when item is false, so this flag is what keeps method_7909 from being
        // called on it.
        if (item) {
            hud.addRequest(message, stack.method_7909());
        } else {
            hud.addRequest(message);
        }
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.writeBoolean(item);
        buf.method_10814(message);
        if (item) {
            buf.method_10793(stack);
        }
    }
}

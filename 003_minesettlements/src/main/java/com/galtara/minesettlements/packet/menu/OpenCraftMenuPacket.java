/*
 * Serializes one stack into a packet and, when the server handles it, opens a "Craft" screen for
 * that player. The screen's menu is built around the stack, and the stack is written again into
 * the screen's opening data.
 */
package com.galtara.minesettlements.packet.menu;

import com.galtara.minesettlements.menus.CraftMenu;
import com.galtara.minesettlements.menus.ScreenFactory;
import com.galtara.minesettlements.packet.networking.ServerPacket;

import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class OpenCraftMenuPacket implements ServerPacket {
    private final class_1799 stack;

    public OpenCraftMenuPacket(class_1799 stack) {
        this.stack = stack;
    }

    public static OpenCraftMenuPacket fromBytes(class_2540 buf) {
        // This must read exactly what toBytes writes, and the stack is the only content.
        return new OpenCraftMenuPacket(buf.method_10819());
    }

    @Override
    public void handle(MinecraftServer minecraftServer, class_3222 serverPlayerEntity) {
        serverPlayerEntity.method_17355(new ScreenFactory("Craft",
                (syncId, playerInventory, playerEntity) -> new CraftMenu(syncId, stack, playerEntity),
                (playerEntity, buf) -> {
                    // The stack is written a second time here, into the screen's opening data.
                    buf.method_10793(stack);
                }));
    }

    @Override
    public void toBytes(class_2540 extendedPacketByteBuf) {
        extendedPacketByteBuf.method_10793(stack);
    }
}

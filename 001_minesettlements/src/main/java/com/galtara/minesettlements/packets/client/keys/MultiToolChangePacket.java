/*
 * A server-bound packet with no payload that advances the integer "tool" entry in the tag of the
 * stack from the sending player's method_5998, wrapping back to 0 past the last index of
 * MultiTool.TOOLS, and then renames that stack after the selected tool.
 */
package com.galtara.minesettlements.packets.client.keys;

import com.galtara.minesettlements.items.MultiTool;
import com.galtara.minesettlements.packets.networking.ServerPacket;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2585;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class MultiToolChangePacket implements ServerPacket {

    public MultiToolChangePacket() {
    }

    public static MultiToolChangePacket fromBytes(class_2540 buf) {
        return new MultiToolChangePacket();
    }

    public void toBytes(class_2540 buf) {
    }

    public void handle(MinecraftServer server, class_3222 player) {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        class_2487 tag = stack.method_7948();
        if (tag.method_10545("tool")) {
            // With three TOOLS the stored index steps 0, 1, 2, 0, and a missing entry also starts
            // at 0.
            if (tag.method_10550("tool")+1 >= MultiTool.TOOLS.size()) {
                tag.method_10569("tool", 0);
            } else {
                tag.method_10569("tool",tag.method_10550("tool")+1);
            }
        } else {
            tag.method_10569("tool", 0);
        }
        // The name shown in parentheses comes from method_7964 of a fresh stack of the selected
        // TOOLS entry.
        stack.method_7977(new class_2585("MultiTool ("+new class_1799(MultiTool.TOOLS.get(tag.method_10550("tool"))).method_7964().getString()+")"));
    }
}

/*
 * Server-to-client packet carrying one text component, written with method_10805 and read back
 * with method_10808. On arrival it builds a PatreonScreen from that text and shows it through
 * ClientPacketUtils.setPatreonScreen.
 */
package com.galtara.minesettlements.packet;

import com.galtara.minesettlements.client.screens.PatreonScreen;
import com.galtara.minesettlements.packet.networking.ClientPacket;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class PatreonPacket implements ClientPacket {

    private final class_2561 text;

    public PatreonPacket(class_2561 text) {
        this.text = text;
    }

    public static PatreonPacket fromBytes(class_2540 buf) {
        return new PatreonPacket(buf.method_10808());
    }

    @Override
    public void handle(class_310 minecraft) {
        ClientPacketUtils.setPatreonScreen(minecraft, PatreonScreen::new, text);
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10805(this.text);
    }
}

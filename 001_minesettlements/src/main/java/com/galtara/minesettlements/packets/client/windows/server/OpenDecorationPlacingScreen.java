/*
 * A client-bound packet carrying one StructureReader, sent as its serialized compound. handle
 * opens a DecorationPlacingScreen for it through OpenScreen.handleDecorationPlacing, and
 * OpenDecoScreen.handle sends this packet in reply to a decoration request.
 */
package com.galtara.minesettlements.packets.client.windows.server;

import com.galtara.minesettlements.entities.civilians.building.StructureReader;
import com.galtara.minesettlements.packets.client.windows.client.OpenScreen;
import com.galtara.minesettlements.packets.networking.ClientPacket;
import com.galtara.minesettlements.screens.DecorationPlacingScreen;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class OpenDecorationPlacingScreen implements ClientPacket {
    private final StructureReader reader;

    public OpenDecorationPlacingScreen(StructureReader reader) {
        this.reader = reader;
    }

    public static OpenDecorationPlacingScreen fromBytes(class_2540 buf) {
        // The reader is rebuilt from the compound read back, the counterpart of serialize in
        // toBytes.
        return new OpenDecorationPlacingScreen(new StructureReader(buf.method_10798()));
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10794(reader.serialize());
    }

    @Override
    public void handle(class_310 minecraft) {
        OpenScreen.handleDecorationPlacing(minecraft, DecorationPlacingScreen::new, reader);
    }
}

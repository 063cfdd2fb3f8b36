/*
 * A client-bound packet with no payload. When handled, it opens a ChooseBlockScreen through
 * OpenScreen.handleChooseBlock and gives it the LineScreen constructor reference as the factory
 * for the screen that follows the block choice.
 */
package com.galtara.minesettlements.packets.client.windows.server;

import com.galtara.minesettlements.packets.client.windows.client.OpenScreen;
import com.galtara.minesettlements.packets.networking.ClientPacket;
import com.galtara.minesettlements.screens.LineScreen;
import com.galtara.minesettlements.screens.chooseblock.ChooseBlockScreen;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class OpenLineScreen implements ClientPacket {
    public OpenLineScreen() {

    }

    public static OpenLineScreen fromBytes(class_2540 buf) {
        return new OpenLineScreen();
    }

    @Override
    public void toBytes(class_2540 buf) {

    }

    @Override
    public void handle(class_310 minecraft) {
        OpenScreen.handleChooseBlock(minecraft, ChooseBlockScreen::new, LineScreen::new);
    }
}

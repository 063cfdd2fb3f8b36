/*
 * A client-bound packet with no payload. When handled, it opens a ChooseBlockScreen through
 * OpenScreen.handleChooseBlock, and the AreaFillScreen constructor reference is the factory the
 * block chooser uses to build the next screen from the chosen class_2248.
 */
package com.galtara.minesettlements.packets.client.windows.server;

import com.galtara.minesettlements.packets.client.windows.client.OpenScreen;
import com.galtara.minesettlements.packets.networking.ClientPacket;
import com.galtara.minesettlements.screens.AreaFillScreen;
import com.galtara.minesettlements.screens.chooseblock.ChooseBlockScreen;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class OpenAreaFillScreen implements ClientPacket {
    public OpenAreaFillScreen() {

    }

    public static OpenAreaFillScreen fromBytes(class_2540 buf) {
        return new OpenAreaFillScreen();
    }

    @Override
    public void toBytes(class_2540 buf) {

    }

    @Override
    public void handle(class_310 minecraft) {
        OpenScreen.handleChooseBlock(minecraft, ChooseBlockScreen::new, AreaFillScreen::new);
    }
}

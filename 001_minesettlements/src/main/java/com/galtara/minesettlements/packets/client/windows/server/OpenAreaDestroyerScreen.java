/*
 * A client-bound packet with no payload. fromBytes reads nothing and returns a new instance, and
 * handle opens an AreaDestroyerScreen through OpenScreen.handle, using the constructor reference
 * as the screen Supplier.
 */
package com.galtara.minesettlements.packets.client.windows.server;

import com.galtara.minesettlements.packets.client.windows.client.OpenScreen;
import com.galtara.minesettlements.packets.networking.ClientPacket;
import com.galtara.minesettlements.screens.AreaDestroyerScreen;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class OpenAreaDestroyerScreen implements ClientPacket {
    public OpenAreaDestroyerScreen() {

    }

    public static OpenAreaDestroyerScreen fromBytes(class_2540 buf) {
        return new OpenAreaDestroyerScreen();
    }

    @Override
    public void toBytes(class_2540 buf) {

    }

    @Override
    public void handle(class_310 minecraft) {
        OpenScreen.handle(minecraft, AreaDestroyerScreen::new);
    }
}

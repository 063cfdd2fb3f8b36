/*
 * Listener that forwards a reset request straight to the client manager's resetData and keeps no
 * state of its own, so all clearing is done by the manager.
 */
package com.galtara.minesettlements.client.manager.listeners.network;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.manager.listeners.ClassListener;

import net.minecraft.class_310;

public class ClientPlayNetworkHandler extends ClassListener implements IClientPlayNetworkHandlerListener {

    public ClientPlayNetworkHandler(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    @Override
    public void resetData() {
        clientManager.resetData();
    }
}

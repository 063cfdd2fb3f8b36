/*
 * Handles the network-disconnect hook by passing it straight to the client manager's resetData;
 * the class keeps no state of its own.
 */
package com.galtara.minesettlements.client.manager.listeners;

import com.galtara.minesettlements.client.manager.IClientManager;

import net.minecraft.class_310;

public class ClientPlayNetworkHandler extends ClassListener implements IClientPlayNetworkHandlerListener {

    public ClientPlayNetworkHandler(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    @Override
    public void resetData() {
        this.clientManager.resetData();
    }
}

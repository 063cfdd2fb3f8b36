/*
 * Registers a callback that, at the end of every client tick, looks up the client manager for the
 * client and ticks its client settlement.
 */
package com.galtara.minesettlements.events;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.settlement.client.ClientSettlement;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class ClientEvents {
    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            IClientManager minesettlementsClient = IClientManager.getClientManager(client);
            ClientSettlement clientSettlement = minesettlementsClient.getClientSettlement();
            
            clientSettlement.tick();
        });
    }
}

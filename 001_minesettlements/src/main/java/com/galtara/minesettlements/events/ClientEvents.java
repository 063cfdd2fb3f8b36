/*
 * Registers an end-of-client-tick listener that advances the client's ClientSettlement once per
 * tick, reached by casting the client object to MinesettlementsClient.
 */
package com.galtara.minesettlements.events;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.settlement.ClientSettlement;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class ClientEvents {
    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            MinesettlementsClient minesettlementsClient = (MinesettlementsClient) client;
            ClientSettlement clientSettlement = minesettlementsClient.getClientSettlement();

            clientSettlement.tick();
        });
    }
}

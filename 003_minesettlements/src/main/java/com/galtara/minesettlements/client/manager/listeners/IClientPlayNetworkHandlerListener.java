/*
 * Single-method contract ClassListeners calls for NETWORK_DISCONNECT, implemented by
 * ClientPlayNetworkHandler.
 */
package com.galtara.minesettlements.client.manager.listeners;

public interface IClientPlayNetworkHandlerListener {

    void resetData();
}

/*
 * Contract for a single hook that asks the listener to reset its data.
 */
package com.galtara.minesettlements.client.manager.listeners.network;

public interface IClientPlayNetworkHandlerListener {

    void resetData();

}

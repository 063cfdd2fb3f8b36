package com.galtara.minesettlements.interfaces;

import com.galtara.minesettlements.client.manager.IClientManager;

/**
 * Gives access to the client manager.
 */
public interface MinesettlementsClient {
   IClientManager getClientManager();
}

/*
 * Gives server-side code access to the settlement manager.
 */
package com.galtara.minesettlements.interfaces;

import com.galtara.minesettlements.settlement.sever.ISettlementManager;

public interface MinesettlementsServer {
    ISettlementManager getSettlementManager();
}

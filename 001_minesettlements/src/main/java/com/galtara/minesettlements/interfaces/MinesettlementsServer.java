/*
 * Implemented by the server so code can reach its SettlementManager.
 */
package com.galtara.minesettlements.interfaces;

import com.galtara.minesettlements.settlement.SettlementManager;

public interface MinesettlementsServer {
    SettlementManager getSettlementManager();
}

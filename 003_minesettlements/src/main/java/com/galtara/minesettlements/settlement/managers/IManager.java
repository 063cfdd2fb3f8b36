/*
 * Base contract for managers: each one exposes the Settlement it works for.
 */
package com.galtara.minesettlements.settlement.managers;

import com.galtara.minesettlements.settlement.sever.Settlement;

public interface IManager {
    
    Settlement getSettlement();
}

/*
 * Base IManager implementation that stores the Settlement given at construction and returns it.
 * Subclasses can also read it through the protected field.
 */
package com.galtara.minesettlements.settlement.managers;

import com.galtara.minesettlements.settlement.sever.Settlement;

public class Manager implements IManager {
        
    protected final Settlement settlement;

    public Manager(Settlement settlement) {
        this.settlement = settlement;
    }

    @Override
    public Settlement getSettlement() {
        return settlement;
    }
}

/*
 * Holds per-chunk data pairing the owning settlement with a building id. Both start unset (null
 * settlement, id 0) and the setters overwrite them without checks.
 */
package com.galtara.minesettlements.capabilities;

import com.galtara.minesettlements.managers.Settlement;

public class ChunkSettlement {

    private Settlement settlement;
    private int buildingId;

    public void setSettlement(Settlement settlement) {
        this.settlement = settlement;
    }

    public void setBuilding(int id) {
        this.buildingId = id;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public Settlement getSettlement() {
        return settlement;
    }

}

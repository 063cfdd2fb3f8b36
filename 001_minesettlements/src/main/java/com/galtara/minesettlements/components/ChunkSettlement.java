/*
 * A mutable pair holding a Settlement, which stays null until setSettlement is called, and an int
 * building id, which stays 0 until setBuilding is called.
 */
package com.galtara.minesettlements.components;

import com.galtara.minesettlements.managers.Settlement;

public class ChunkSettlement{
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

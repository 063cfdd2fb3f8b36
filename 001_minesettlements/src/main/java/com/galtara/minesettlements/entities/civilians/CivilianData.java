/*
 * Per-civilian record that ties the civilian and settlement ids, a 27-slot inventory and the live
 * entity together. Only the inventory and the ids are written to NBT, and only the inventory is
 * read back.
 */
package com.galtara.minesettlements.entities.civilians;

import com.galtara.minesettlements.menus.ModInventory;

import net.minecraft.class_2487;

public class CivilianData {
    /**
     * This class represents the data that will be saved on disk.
     */


    private int civilianId;
    private int settlementId;
    private EntityCivilian civilian;
    private final ModInventory inventory;

    public CivilianData(EntityCivilian civilian, int id, int settlementId) {
        this(id, settlementId);
        this.civilian = civilian;
    }

    /**
     * The entity reference stays null until setEntity or the other constructor supplies it.
     */
    public CivilianData(int id, int settlementId) {
        this.civilianId = id;
        this.settlementId= settlementId;
        this.inventory = new ModInventory(27);
    }

    public int getSettlementId() {
        return settlementId;
    }

    public void setEntity(EntityCivilian entity){
        this.civilian = entity;
    }

    public int getCivilianId() {
        return civilianId;
    }

    public ModInventory getInventory() {
        return inventory;
    }

    public class_2487 serializeNBT(){
        class_2487 tag = new class_2487();
        tag.method_10566("inventory", this.inventory.serializeNBT());
        tag.method_10569("civilianId", this.civilianId);
        tag.method_10569("settlementId", this.settlementId);
        return tag;
    }

    /**
     * Restores the inventory alone; the ids come from the constructor, so the record must already
     * be built with the right ids.
     */
    public void deserializeNBT(class_2487 tag){
        this.inventory.deserializeNBT(tag.method_10554("inventory", 10));
    }

    public EntityCivilian getEntity(){
        return this.civilian;
    }

    /**
     * Needs the entity to be set and its brain to be non-null.
     */
    public boolean isIdle(){
        return this.civilian.getAIBrain().isIdle();
    }

}

/*
 * Ties a civilian's numeric id and settlement id to its entity and its own inventory. The entity
 * can be supplied at construction or later through setEntity. Every constructor path creates a
 * fresh inventory, which is never replaced.
 */
package com.galtara.minesettlements.entities.civilians;

import net.minecraft.nbt.CompoundTag;

public class CivilianData {
    private int civilianId;
    private int settlementId;
    private EntityCivilian civilian;

    private final CivilianInventory inventory;

    public CivilianData(EntityCivilian c, int civilianId, int settlementId) {
        this(civilianId, settlementId);
        this.civilian = c;
    }

    public CivilianData(int civilianId, int settlementId) {
        this.civilianId = civilianId;
        this.settlementId = settlementId;
        this.inventory = new CivilianInventory();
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

    public CivilianInventory getInventory() {
        return inventory;
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("inventory", this.inventory.serializeNBT());
        tag.m_128405_("civilianId", this.civilianId);
        tag.m_128405_("settlementId", this.settlementId);
        return tag;
    }

    /**
     * Only the inventory is restored here. The two ids written by serializeNBT must come from the
     * constructor, and the entity link is not stored at all.
     */
    public void deserializeNBT(CompoundTag tag) {
        this.inventory.deserializeNBT(tag.m_128469_("inventory"));
    }

    public EntityCivilian getEntity() {
        return this.civilian;
    }

    public boolean isIdle() {
        // The entity must have been set first, otherwise civilian is null here.
        return civilian.getAIBrain().isIdle();
    }
}

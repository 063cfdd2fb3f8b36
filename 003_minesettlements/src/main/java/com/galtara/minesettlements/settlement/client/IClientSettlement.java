/*
 * Declares the client settlement contract that ClientSettlement implements: initialized state,
 * full and partial sync, civilian selection and count, membership checks, and access to the
 * resource and crafting managers.
 */
package com.galtara.minesettlements.settlement.client;

import com.galtara.minesettlements.client.manager.crafting.ICraftingManager;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.ClientItem;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.IClientResourceManager;

import java.util.List;
import java.util.UUID;

public interface IClientSettlement {

    boolean isInitialized();

    void notInitialized();

    void resetData();

    /**
     * Sets every synced field in one call; in ClientSettlement, this is the call that marks the
     * settlement initialized.
     */
    void syncData(UUID uuid, int civilianCount, List<ClientItem> clientItems, boolean hasCraftingTable);

    void setSelectedCivilians(List<Civilian> civilian);

    boolean isCivilianSelected(Civilian civilian);

    boolean isAnyCivilianSelected();

    List<Civilian> getSelectedCivilians();

    void updateCivilianCount(int val);

    int getCivilianCount();

    void tick();

    boolean containsCivilian(Civilian civilian);

    IClientResourceManager getClientResourceManager();

    ICraftingManager getClientCraftingManager();
}

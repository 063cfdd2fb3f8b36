/*
 * Holds the client's copy of one settlement's state, which the sync packets write. syncData sets
 * the uuid, count, stacks and crafting flag in one call, and it is the only method here that sets
 * initialized to true. notInitialized and resetData clear that flag. Count changes can also arrive
 * alone through updateCivilianCount.
 */
package com.galtara.minesettlements.settlement.client;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.manager.crafting.CraftingManager;
import com.galtara.minesettlements.client.manager.crafting.ICraftingManager;
import com.galtara.minesettlements.client.renderer.hud.text.TextMessages;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.ClientItem;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.ClientResourceManager;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.IClientResourceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_310;

public class ClientSettlement implements IClientSettlement {

    private final IClientResourceManager clientResourceManager = new ClientResourceManager();
    /**
     * Field initializers run before the constructor body, so this is handed over while minecraft
     * is still unset.
     */
    private final ICraftingManager craftingManager = new CraftingManager(this);
    /**
     * Null until setSelectedCivilians is first called. The two query methods treat null as no
     * selection, but getSelectedCivilians returns it as is.
     */
    private List<Civilian> selectedCivilians;
    private final class_310 minecraft;
    private boolean initialized;
    private int civilianCount;
    /**
     * Null until the first syncData, and resetData does not clear it.
     */
    private UUID uuid;

    public ClientSettlement(class_310 minecraft) {
        this.minecraft = minecraft;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void notInitialized() {
        initialized = false;
        IClientManager.getClientManager(minecraft).createNewTextRenderer(TextMessages.FIRST_MESSAGE);
    }

    @Override
    public void resetData() {
        // Clears only the flag and the stacks. uuid, civilianCount and the crafting flag keep
        // their last values.
        initialized = false;
        clientResourceManager.reset();
    }

    @Override
    public void syncData(UUID uuid, int civilianCount, List<ClientItem> clientItems, boolean hasCraftingTable) {
        this.uuid = uuid;
        this.civilianCount = civilianCount;
        craftingManager.setHasCraftingTable(hasCraftingTable);
        initialized = true;
        // Items are keyed by item, so a repeated item keeps only its last ClientItem. An empty
        // list leaves no stacks.
        Map<class_1792, ClientItem> map = new HashMap<>();
        clientItems.forEach(clientItem -> map.put(clientItem.getItem(), clientItem));
        clientResourceManager.setStacks(map);
    }

    @Override
    public void setSelectedCivilians(List<Civilian> civilian) {
        // Stores the caller's list itself, so later changes to that list show up here.
        this.selectedCivilians = civilian;
    }

    @Override
    public boolean isCivilianSelected(Civilian civilian) {
        return selectedCivilians != null && selectedCivilians.contains(civilian);
    }

    @Override
    public List<Civilian> getSelectedCivilians() {
        return selectedCivilians;
    }

    @Override
    public boolean isAnyCivilianSelected() {
        return selectedCivilians != null && !selectedCivilians.isEmpty();
    }

    @Override
    public void updateCivilianCount(int civilianCount) {
        this.civilianCount = civilianCount;
    }

    @Override
    public int getCivilianCount() {
        return civilianCount;
    }

    @Override
    public void tick() {
    }

    @Override
    public boolean containsCivilian(Civilian civilian) {
        // While uuid is still null, the equals contract makes this false for any non-null
        // settlement id.
        return civilian.getSettlementId().equals(uuid);
    }

    @Override
    public IClientResourceManager getClientResourceManager() {
        return clientResourceManager;
    }

    @Override
    public ICraftingManager getClientCraftingManager() {
        return craftingManager;
    }
}

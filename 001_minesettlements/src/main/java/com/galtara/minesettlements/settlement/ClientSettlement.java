/*
 * Holds the client's view of its settlement: the UUID and civilian count pushed from the server,
 * an initialized flag, and the civilians the player has selected. syncData marks it initialized,
 * while notInitialized and resetData clear the flag. Those two also drive the text renderer, task
 * renderer and camera civilian, reached by casting the Minecraft client to MinesettlementsClient,
 * so that client must implement it.
 */
package com.galtara.minesettlements.settlement;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.packet.FakeCivilianPacket;
import com.galtara.minesettlements.packet.networking.ClientNetworking;
import com.galtara.minesettlements.renderer.TextMessages;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_310;

public class ClientSettlement {

    /**
     * Null until setSelectedCivilians is called; the query methods treat null as nothing selected,
     * but getSelectedCivilians returns it as is.
     */
    private List<Civilian> selectedCivilians;
    private final class_310 minecraft;

    private boolean initialized;
    private int civilianCount;

    private UUID uuid;

    public ClientSettlement(class_310 minecraft) {
        this.minecraft = minecraft;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void notInitialized() {
        this.initialized = false;
        MinesettlementsClient client = (MinesettlementsClient) minecraft;
        client.createNewTextRenderer(TextMessages.FIRST_MESSAGE);
    }

    public void resetData() {
        initialized = false;
        MinesettlementsClient client = (MinesettlementsClient) minecraft;
        client.clearTextRenderer();
        client.getTaskRenderer().reset();
        // The packet is sent before the camera civilian is cleared because it carries that
        // civilian's client entity id.
        if (client.getCameraCivilian() != null) {
            ClientNetworking.send(new FakeCivilianPacket(client.getCameraCivilian().getClientCivilian().method_5628(), false));
        }
        client.setCameraCivilian(null);
    }

    public void syncData(UUID uuid, int civilianCount) {
        this.uuid = uuid;
        this.civilianCount = civilianCount;
        this.initialized = true;
    }

    public void setSelectedCivilians(List<Civilian> civilian) {
        this.selectedCivilians = civilian;
    }

    public boolean isCivilianSelected(Civilian civilian) {
        return selectedCivilians != null && selectedCivilians.contains(civilian);
    }

    public List<Civilian> getSelectedCivilians() {
        return selectedCivilians;
    }

    public boolean isAnyCivilianSelected() {
        return selectedCivilians != null && !selectedCivilians.isEmpty();
    }

    public void updateCivilianCount(int civilianCount) {
        this.civilianCount = civilianCount;
    }

    public int getCivilianCount() {
        return civilianCount;
    }

    public void tick() {
    }

    /**
     * Before syncData the stored uuid is null, so this returns false for any civilian whose
     * settlement id is set.
     */
    public boolean containsCivilian(Civilian civilian) {
        return civilian.getSettlementId().equals(uuid);
    }
}

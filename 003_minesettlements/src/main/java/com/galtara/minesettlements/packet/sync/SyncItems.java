/*
 * Replaces the client's item stacks with a list sent from the server. Items travel as pairs in the
 * same layout SyncDataPacket uses. handle keys them by item into a map for the client resource
 * manager, then resets the selected tab when a matching inventory screen is open.
 */
package com.galtara.minesettlements.packet.sync;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.interfaces.MinesettlementsCreativeInventory;
import com.galtara.minesettlements.menus.InventoryMenu;
import com.galtara.minesettlements.packet.networking.ClientPacket;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.ClientItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_481;

public class SyncItems implements ClientPacket {

    private final List<ClientItem> clientItems;

    public SyncItems(List<ClientItem> clientItems) {
        this.clientItems = clientItems;
    }

    public static SyncItems fromBytes(class_2540 buf) {
        return new SyncItems(buf.method_34066(friendlyByteBuf1 -> new ClientItem(class_1792.method_7875(buf.method_10816()), buf.method_10816())));
    }

    @Override
    public void handle(class_310 minecraft) {
        Map<class_1792, ClientItem> map = new HashMap<>();
        // If the list holds one item twice, HashMap.put keeps the later ClientItem.
        clientItems.forEach(clientItem -> map.put(clientItem.getItem(), clientItem));
        IClientManager.getClientManager(minecraft).getClientSettlement().getClientResourceManager().setStacks(map);
        // The tab is reset only when the open screen is a class_481 and the player's field_7512 is
        // an InventoryMenu. The cast requires that screen to also implement
        // MinesettlementsCreativeInventory.
        if (minecraft.field_1755 != null && minecraft.field_1755 instanceof class_481 creativeInventoryScreen && minecraft.field_1724.field_7512 instanceof InventoryMenu) {
            ((MinesettlementsCreativeInventory)creativeInventoryScreen).setSelectedTab();
        }
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_34062(clientItems, (friendlyByteBuf1, clientItem) -> friendlyByteBuf1.method_10804(class_1792.method_7880(clientItem.getItem())).method_10804(clientItem.getCount()));
    }
}

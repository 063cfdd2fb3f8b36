/*
 * Carries a full settlement snapshot to the client: uuid, civilian count, item/count pairs and the
 * crafting-table flag. toBytes writes these in that order, and fromBytes must read them back in
 * the same order. handle passes all four to syncData, which marks the client settlement
 * initialized and rebuilds its stacks.
 */
package com.galtara.minesettlements.packet.sync;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.packet.networking.ClientPacket;
import com.galtara.minesettlements.settlement.managers.resourcemanager.client.ClientItem;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_2540;
import net.minecraft.class_310;

public class SyncDataPacket implements ClientPacket {
        
    private final UUID uuid;
    private final int civilianCount;
    private final List<ClientItem> clientItems;
    private final boolean hasCraftingTables;

    public SyncDataPacket(UUID uuid, int civilianCount, List<ClientItem> clientItems, boolean hasCraftingTables) {
        this.uuid = uuid;
        this.civilianCount = civilianCount;
        this.clientItems = clientItems;
        this.hasCraftingTables = hasCraftingTables;
    }

    // The first Fabric version's sync (uuid and civilian count only), kept for its classes.
    public SyncDataPacket(UUID uuid, int civilianCount) {
        // With an empty list and false, handling this packet empties the client stacks and clears
        // the crafting flag, yet still marks the settlement initialized.
        this(uuid, civilianCount, List.of(), false);
    }
        
    public static SyncDataPacket fromBytes(class_2540 friendlyByteBuf) {
        return new SyncDataPacket(friendlyByteBuf.method_10790(), friendlyByteBuf.method_10816(), friendlyByteBuf.method_34066(friendlyByteBuf1 -> new ClientItem(class_1792.method_7875(friendlyByteBuf1.method_10816()), friendlyByteBuf.method_10816())), friendlyByteBuf.readBoolean());
    }

    @Override
    public void handle(class_310 minecraft) {
        IClientManager.getClientManager(minecraft).getClientSettlement().syncData(uuid, civilianCount, clientItems, hasCraftingTables);
    }

    @Override
    public void toBytes(class_2540 friendlyByteBuf) {
        friendlyByteBuf.method_10797(uuid);
        friendlyByteBuf.method_10804(civilianCount);
        // Each item is written as two ints: first class_1792.method_7880 of the item, then its
        // count. fromBytes maps the first int back with class_1792.method_7875.
        friendlyByteBuf.method_34062(clientItems, (friendlyByteBuf1, clientItem) -> friendlyByteBuf1.method_10804(class_1792.method_7880(clientItem.getItem())).method_10804(clientItem.getCount()));
        friendlyByteBuf.writeBoolean(hasCraftingTables);
    }
}

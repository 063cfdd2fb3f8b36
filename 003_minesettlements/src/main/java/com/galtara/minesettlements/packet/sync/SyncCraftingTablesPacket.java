/*
 * Sends one boolean to the client, and handle passes it to setHasCraftingTable on the client
 * crafting manager. That boolean is the whole payload.
 */
package com.galtara.minesettlements.packet.sync;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.packet.networking.ClientPacket;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class SyncCraftingTablesPacket implements ClientPacket {
    
    /**
     * Written and read as one boolean, then passed unchanged to setHasCraftingTable in handle.
     */
    private final boolean b;
    
    public SyncCraftingTablesPacket(boolean b) {
        this.b = b;
    }
        
    public static SyncCraftingTablesPacket fromBytes(class_2540 friendlyByteBuf) {
        return new SyncCraftingTablesPacket(friendlyByteBuf.readBoolean());
    }

    @Override
    public void handle(class_310 minecraft) {
        IClientManager.getClientManager(minecraft).getClientSettlement().getClientCraftingManager().setHasCraftingTable(b);
    }

    @Override
    public void toBytes(class_2540 friendlyByteBuf) {
        friendlyByteBuf.writeBoolean(b);
    }
}

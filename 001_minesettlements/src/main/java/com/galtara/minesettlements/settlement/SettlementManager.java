/*
 * Keeps the server's settlements in a map keyed by UUID, reached through getFromServer, which
 * casts the server to MinesettlementsServer. Registering an existing UUID replaces its settlement,
 * looking up an unknown UUID returns null, and getSettlements exposes the live map.
 */
package com.galtara.minesettlements.settlement;

import com.galtara.minesettlements.interfaces.MinesettlementsServer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class SettlementManager {

    private final Map<UUID, Settlement> settlements = new HashMap<>();

    public void registerSettlement(UUID uuid, Settlement settlement) {
        settlements.put(uuid, settlement);
    }

    public boolean hasSettlement(UUID uuid) {
        return settlements.containsKey(uuid);
    }

    public Settlement getSettlement(UUID uuid) {
        return settlements.get(uuid);
    }

    public Map<UUID, Settlement> getSettlements() {
        return settlements;
    }

    public static SettlementManager getFromServer(MinecraftServer server) {
        return (SettlementManager) ((MinesettlementsServer)server).getSettlementManager();
    }

}

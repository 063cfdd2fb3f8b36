/*
 * Registry of settlements keyed by UUID, plus static helpers that reach the registry from a server
 * and resolve a class_3222 from a civilian's settlement id or a settlement's id.
 */
package com.galtara.minesettlements.settlement.sever;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.interfaces.MinesettlementsServer;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public interface ISettlementManager {
    Map<UUID, Settlement> getSettlements();

    /**
     * Puts without checking, so a second settlement under the same UUID replaces the first.
     */
    default void registerSettlement(UUID uuid, Settlement settlement) {
        this.getSettlements().put(uuid, settlement);
    }

    default boolean hasSettlement(UUID uuid) {
        return getSettlements().containsKey(uuid);
    }

    default ISettlement getSettlement(UUID uuid) {
        // With the HashMap of SettlementManager this returns null when no settlement is registered
        // under the id.
        return getSettlements().get(uuid);
    }

    static ISettlementManager getFromServer(MinecraftServer server) {
        // The server object must implement MinesettlementsServer, or this cast throws
        // ClassCastException.
        return ((MinesettlementsServer) server).getSettlementManager();
    }

    static class_3222 getPlayerFromCivilian(Civilian civilian) {
        return civilian.method_5682().method_3760().method_14602(civilian.getSettlementId());
    }

    static class_3222 getPlayerFromSettlement(ISettlement settlement) {
        return settlement.getWorld().method_8503().method_3760().method_14602(settlement.getId());
    }
}

/*
 * Static access to settlements kept in components: LEVEL_SETTLEMENTS holds each level's registry
 * and CHUNK_SETTLEMENT the settlement claiming a chunk. getAllSettlements gathers every level's
 * list from the server.
 */
package com.galtara.minesettlements.managers;

import com.galtara.minesettlements.components.Components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2818;
import net.minecraft.server.MinecraftServer;

public class SettlementManager {
    public static List<Settlement> getAllSettlements(MinecraftServer server) {
        List<Settlement> list = new ArrayList<>();
        server.method_3738().forEach(level -> list.addAll(getSettlementsByLevel(level)));
        return list;
    }

    public static Settlement getSettlementByChunk(class_2818 chunk) {
        return Components.CHUNK_SETTLEMENT.get(chunk).getValue().getSettlement();
    }

    public static boolean addSettlementToLevel(class_1937 level, Settlement settlement) {
        // Refuses a settlement whose chunk claiming failed, returning false without registering
        // it.
        if (!settlement.isSuccesfull()) return false;
        Components.LEVEL_SETTLEMENTS.get(level).getValue().registerSettlement(settlement);
        return true;
    }

    public static void removeSettlementFromLevel(class_1937 level, int id) {
        Components.LEVEL_SETTLEMENTS.get(level).getValue().unRegisterSettlement(id);
    }

    public static List<Settlement> getSettlementsByLevel(class_1937 level) {
        return Components.LEVEL_SETTLEMENTS.get(level).getValue().getSettlements();
    }

    public static Settlement getSettlement(class_1937 level, int settlementId) {
        return Components.LEVEL_SETTLEMENTS.get(level).getValue().getSettlement(settlementId);
    }
}

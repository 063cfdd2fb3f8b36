/*
 * Static helpers that reach settlements through each level's capability, which keeps that level's
 * settlement list, and through the chunk capability, which records a chunk's owner.
 * getAllSettlements, getSettlementsByLevel and getSettlement call resolve().get(), which throws
 * when a level lacks the capability; the other helpers tolerate its absence.
 */
package com.galtara.minesettlements.managers;

import com.galtara.minesettlements.capabilities.ChunkSettlement;
import com.galtara.minesettlements.capabilities.CivilianCapabilityProvider;
import com.galtara.minesettlements.capabilities.SettlementChunkCapabilityProvider;
import com.galtara.minesettlements.capabilities.Settlements;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SettlementManager {
    public static List<Settlement> getAllSettlements(){
        List<Settlement> list = new ArrayList<>();
        // Gathers the settlements of every level on the running server into one new list.
        ServerLifecycleHooks.getCurrentServer().m_129785_().forEach(level -> {
            list.addAll(level.getCapability(CivilianCapabilityProvider.CIVILIAN_CAPABILITY).resolve().get().getSettlements());
        });

        return list;
    }

    public static Settlement getSettlementByChunk(LevelChunk chunk) {
        LazyOptional<ChunkSettlement> chunkSettlement = chunk.getCapability(SettlementChunkCapabilityProvider.SETTLEMENTS_CAPABILITY);
        // Returns null both when the chunk has no capability and when no settlement owns it.
        return chunkSettlement.resolve().isPresent() ? chunkSettlement.resolve().get().getSettlement() : null;
    }

    public static boolean addSettlementToLevel(Level level, Settlement settlement) {
        // A settlement whose chunk claims failed is not registered, and any chunks it did claim
        // are left as they are.
        if(!settlement.isSuccesfull())
            return false;
        level.getCapability(CivilianCapabilityProvider.CIVILIAN_CAPABILITY).ifPresent(capability -> capability.registerSettlement(settlement));
        return true;
    }

    public static void removeSettlementFromLevel(Level level,int id) {
        // Only unregisters the id; releasing chunks is done by Settlement.unClaimChunks, not here.
        level.getCapability(CivilianCapabilityProvider.CIVILIAN_CAPABILITY).ifPresent(capability -> capability.unRegisterSettlement(id));
    }

    public static List<Settlement> getSettlementsByLevel(Level level) {
        return level.getCapability(CivilianCapabilityProvider.CIVILIAN_CAPABILITY).resolve().get().getSettlements();
    }
    public static Settlement getSettlement(Level level, int settlementId) {
        return level.getCapability(CivilianCapabilityProvider.CIVILIAN_CAPABILITY).resolve().get().getSettlement(settlementId);
    }
}

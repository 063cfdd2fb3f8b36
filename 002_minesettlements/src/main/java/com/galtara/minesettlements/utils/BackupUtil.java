/*
 * Saves and restores settlement data per level through Forge world events. When a level unloads,
 * it writes every settlement of that level plus the two shared id counters to an NBT file named
 * after the level's dimension. When a level loads, it reads the same file back, restores the
 * counters and registers each settlement that rebuilds successfully into the level's capability.
 * Both handlers build the file path separately, so the name format must stay identical in both.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.capabilities.CivilianCapabilityProvider;
import com.galtara.minesettlements.capabilities.Settlements;
import com.galtara.minesettlements.entities.civilians.CivilianConstants;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;

import java.io.File;
import java.io.IOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "minesettlements")
public class BackupUtil {

    @SubscribeEvent
    public static void backup(WorldEvent.Unload event){
        // Worlds that are not a Level, or that have f_46443_ set, are skipped; load applies the
        // same check.
        if(!(event.getWorld() instanceof Level level) || level.f_46443_)
            return;

        // The folder is created on demand. The result of mkdirs is not checked, so a failure to
        // create it only shows up as the IOException of the write below.
        File saveFolder = new File(ServerLifecycleHooks.getCurrentServer().m_129843_(LevelResource.f_78182_).toFile(), "minesettlements");
        if(!saveFolder.exists())
            saveFolder.mkdirs();

        CompoundTag tag = new CompoundTag();
        ListTag settlements = new ListTag();
        SettlementManager.getSettlementsByLevel(level).forEach(settlement -> settlements.add(settlement.saveToNBT()));
        tag.m_128365_("settlements", settlements);
        tag.m_128405_("lastCivilianId", CivilianConstants.CIVILIAN_ID);
        tag.m_128405_("settlementId", CivilianConstants.SETTLEMENT_ID);

        try {
            // For a dimension whose location path is overworld, the file is
            // minesettlements/minesettlements-overworld.dat. A write failure is only printed, and
            // the unload carries on.
            NbtIo.m_128955_(tag, new File(saveFolder, "minesettlements-"+ level.m_46472_().m_135782_().m_135815_() +".dat"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SubscribeEvent
    public static void load(WorldEvent.Load event){
        if(!(event.getWorld() instanceof Level level) || level.f_46443_)
            return;

        // Builds the same path as backup. A missing file means there is no data for this level,
        // and nothing is changed.
        File saveFile = new File(ServerLifecycleHooks.getCurrentServer().m_129843_(LevelResource.f_78182_).toFile(), "minesettlements/minesettlements-" + level.m_46472_().m_135782_().m_135815_() + ".dat");
        if(!saveFile.exists())
            return;

        CompoundTag tag = null;
        try {
            // On a read error the stack trace is printed and tag stays null, so the handler
            // returns below without changing any state.
            tag = NbtIo.m_128953_(saveFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(tag == null)
            return;

        // The counters are static fields shared by every level, so when several level files exist,
        // the last one loaded sets them.
        CivilianConstants.CIVILIAN_ID = tag.m_128451_("lastCivilianId");
        CivilianConstants.SETTLEMENT_ID = tag.m_128451_("settlementId");

        ListTag settlementsTag = tag.m_128437_("settlements", Tag.TAG_COMPOUND);
        level.getCapability(CivilianCapabilityProvider.CIVILIAN_CAPABILITY).ifPresent(capability -> {
            Settlements settlements = (Settlements) capability;
            settlementsTag.forEach(settlementTag -> {
                Settlement settlement = new Settlement((CompoundTag) settlementTag, level);
                // Settlements that fail to rebuild from their tag are dropped without notice. If
                // the level lacks the capability, none are restored.
                if(settlement.isSuccesfull())
                    settlements.registerSettlement(settlement);
            });
        });
    }
}

/*
 * Defines an item whose m_7203_, when pLevel.f_46443_ is false and a settlement is found for the
 * player's chunk, gathers two lists of decoration entries and sends both in one
 * OpenDecorationChoosingScreen packet. The first list holds the names of files in
 * OpenDecorationChoosingScreen.decorationFolder. The second holds resource locations under
 * "decoration" ending in .nbt, taken from the current server's resource manager. Outside a
 * settlement the player gets a chat message and neither list is built.
 */
package com.galtara.minesettlements.items;

import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.client.windows.server.OpenDecorationChoosingScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.server.ServerLifecycleHooks;

public class DecorationTool extends Item{
    public DecorationTool() {
        super(new Properties().m_41491_(CreativeModeTab.f_40756_));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if(pLevel.f_46443_){
            return super.m_7203_(pLevel, pPlayer, pUsedHand);
        }

        Settlement settlement = SettlementManager.getSettlementByChunk(pLevel.m_46745_(pPlayer.m_142538_()));

        if(settlement == null){
            pPlayer.m_6352_(new TextComponent("There isn't a settlement at your position"), Util.f_137441_);
            return super.m_7203_(pLevel, pPlayer, pUsedHand);
        }

        // Decoration names from the local folder, without the .nbt extension
        List<String> files = new ArrayList<>();

        for (File file : OpenDecorationChoosingScreen.decorationFolder.listFiles()) {
            // replace removes every occurrence of ".nbt", not only a trailing one, so "a.nbt.nbt"
            // becomes "a"; files with any other extension keep their full name.
            files.add(file.getName().replace(".nbt", ""));
        }

        ResourceManager manager = ServerLifecycleHooks.getCurrentServer().m_177941_();

        List<ResourceLocation> resourceLocations = new ArrayList<>();

        // Only paths ending in .nbt pass the filter, and each matching location is added
        // unchanged, keeping its namespace.
        manager.m_6540_("decoration", s -> s.endsWith(".nbt")).forEach(res -> resourceLocations.add(res));

        // Folder entries go over as plain strings and resource entries as ResourceLocations, so
        // the two sources stay separate in the packet.
        NetworkHandler.sendTo((ServerPlayer) pPlayer, new OpenDecorationChoosingScreen(files, resourceLocations), NetworkDirection.PLAY_TO_CLIENT);

        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }
}

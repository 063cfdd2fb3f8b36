/*
 * Defines a stack-size-one item whose m_7203_ returns the superclass result straight away when
 * pLevel.f_46443_ is set. Otherwise it looks up the settlement for the player's chunk and sends an
 * OpenAreaFillScreen packet with direction PLAY_TO_CLIENT when one exists. Without a settlement it
 * sends a chat message instead, and the superclass result is returned in all cases.
 */
package com.galtara.minesettlements.items;

import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.client.windows.server.OpenAreaFillScreen;

import net.minecraft.Util;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;

public class FillArea extends Item {
    public FillArea() {
        super(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        // Returning early here keeps the ServerPlayer cast and the settlement lookup to the case
        // where f_46443_ is false.
        if(pLevel.f_46443_){
            return super.m_7203_(pLevel, pPlayer, pUsedHand);
        }

        Settlement settlement = SettlementManager.getSettlementByChunk(pLevel.m_46745_(pPlayer.m_142538_()));

        if(settlement == null){
            pPlayer.m_6352_(new TextComponent("There isn't a settlement at your position"), Util.f_137441_);
            return super.m_7203_(pLevel, pPlayer, pUsedHand);
        }

        // The packet takes no arguments; the settlement found above serves only as a presence
        // check and is not passed along.
        NetworkHandler.sendTo((ServerPlayer) pPlayer, new OpenAreaFillScreen(), NetworkDirection.PLAY_TO_CLIENT);

        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }
}

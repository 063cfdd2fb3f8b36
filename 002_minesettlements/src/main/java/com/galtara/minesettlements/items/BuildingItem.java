/*
 * Defines a block item that, on either m_7203_ or m_6225_, sends the player an
 * OpenBuildingPlacingScreen packet with direction PLAY_TO_CLIENT. The packet carries the building
 * name, the schematic that AbstractBuilding.getSchematic loads from path with index 0, the
 * m_49966_ of the item's block and the job. Both methods build the same packet, and both skip
 * sending when the level's f_46443_ flag is set.
 */
package com.galtara.minesettlements.items;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.client.windows.server.OpenBuildingPlacingScreen;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkDirection;

public class BuildingItem extends BlockItem {

    /**
     * Schematic location passed to AbstractBuilding.getSchematic together with the server on every
     * use; no field here keeps the loaded schematic, so it is fetched again each time the screen
     * is opened.
     */
    private final String path;
    private final Job job;
    private final String buildingName;

    public BuildingItem(Block pBlock, String path, Job job, String buildingName) {
        super(pBlock, new Properties().m_41491_(CreativeModeTab.f_40749_));
        this.path = path;
        this.job = job;
        this.buildingName = buildingName;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if(pLevel.f_46443_){
            return super.m_7203_(pLevel, pPlayer, pUsedHand);
        }

        NetworkHandler.sendTo((ServerPlayer) pPlayer,
                new OpenBuildingPlacingScreen(buildingName, AbstractBuilding.getSchematic(pPlayer.m_20194_(), path, 0), m_40614_().m_49966_(), job), NetworkDirection.PLAY_TO_CLIENT);

        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }

    /**
     * This override never calls super, so the inherited BlockItem handling of the context is not
     * run from here; the only action is sending the screen packet.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        if(pContext.m_43725_().f_46443_){
            return InteractionResult.SUCCESS;
        }
        // The player comes from the context, and the server is its m_20194_, matching what m_7203_
        // uses.
        NetworkHandler.sendTo((ServerPlayer) pContext.m_43723_(),
                new OpenBuildingPlacingScreen(buildingName, AbstractBuilding.getSchematic(pContext.m_43723_().m_20194_(), path, 0), m_40614_().m_49966_(), job), NetworkDirection.PLAY_TO_CLIENT);

        // CONSUME is returned only after the screen packet is sent. With f_46443_ set, the result
        // is SUCCESS and nothing is sent.
        return InteractionResult.CONSUME;
    }
}

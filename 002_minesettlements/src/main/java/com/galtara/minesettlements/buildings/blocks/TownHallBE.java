/*
 * Acts as the town hall's block entity and the menu provider that the town hall block opens. It
 * gives that menu the fixed title "Settlement Init" and builds a SettlementInitContainer from the
 * container id plus this entity's own level and position fields.
 */
package com.galtara.minesettlements.buildings.blocks;

import com.galtara.minesettlements.initializers.ModBlockEntities;
import com.galtara.minesettlements.menus.buildings.SettlementInitContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TownHallBE extends BlockEntity implements MenuProvider {

    public TownHallBE(BlockPos pPos, BlockState pBlockState) {
        // The type comes from the mod's block entity registry entry, which must be registered
        // before any town hall entity is created.
        super(ModBlockEntities.TOWN_HALL_BE.get(), pPos, pBlockState);
    }

    @Override
    public Component m_5446_() {
        return new TextComponent("Settlement Init");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // The inventory and player arguments are ignored; the menu depends only on the container
        // id and where this block entity sits.
        return new SettlementInitContainer(pContainerId, f_58857_, f_58858_);
    }
}

/*
 * Provides a building block with a fixed outline per instance, and ties clicks on it and its
 * removal to the settlement that owns the block's chunk. One click path sends a packet carrying a
 * value from the level and the clicked position. The other finds the settlement from the chunk and
 * opens a menu from that settlement's building at the position. Removal runs the base behaviour
 * first and then calls the building's removal hook. Settlement lookups go through
 * SettlementManager by chunk.
 */
package com.galtara.minesettlements.buildings.blocks;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.buildings.OpenBuildingGUIPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class BuildingBlock<B extends AbstractBuilding> extends Block {

    /**
     * Each instance keeps the outline it was constructed with, so different building blocks can
     * share this class but return their own shape; nothing changes it after construction.
     */
    private final VoxelShape SHAPE;

    public BuildingBlock(VoxelShape shape) {
        // Uses the same material and the same pair 5.0f, 20.0f as the town hall block, so both
        // kinds of block get matching properties.
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76320_)
                .m_60913_(5.0f, 20.0f)
        );
        this.SHAPE = shape;
    }

    /**
     * Returns the constructor's shape whatever the state, position or context, so the outline
     * never varies with block state.
     */
    @Override
    public VoxelShape m_5940_(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_, CollisionContext p_60558_) {
        return SHAPE;
    }

    // Client side without sneaking asks the server for the building GUI; server side with sneaking opens the building menu directly.
    @Override
    public InteractionResult m_6227_(BlockState p_60503_, Level p_60504_, BlockPos p_60505_, Player p_60506_, InteractionHand p_60507_, BlockHitResult p_60508_) {
        // The two branches exclude each other on the side flag and the sneak check; a click
        // matching neither, such as server side without sneaking, opens nothing but still reports
        // success.
        if(p_60504_.f_46443_ && !p_60506_.m_6144_())
            NetworkHandler.sendToServer(new OpenBuildingGUIPacket(p_60504_.m_46472_(), p_60505_));
        else if(!p_60504_.f_46443_ && p_60506_.m_6144_()) {
            // The chunk at the clicked position decides which settlement is asked; in a chunk with
            // no settlement nothing is opened.
            Settlement settlement = SettlementManager.getSettlementByChunk(p_60504_.m_46745_(p_60505_));
            if (settlement != null)
                NetworkHooks.openGui(
                    (ServerPlayer) p_60506_,
                    settlement.getBuilding(p_60505_));
        }

        // Success is returned on both sides, whether or not a packet was sent or a menu opened.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState p_60515_, Level p_60516_, BlockPos p_60517_, BlockState p_60518_, boolean p_60519_) {
        // The base removal runs first, and only then is the settlement found from the chunk at the
        // removed position.
        super.m_6810_(p_60515_, p_60516_, p_60517_, p_60518_, p_60519_);
        Settlement settlement = SettlementManager.getSettlementByChunk(p_60516_.m_46745_(p_60517_));
        if (settlement == null) return;
        // Relies on the settlement having a building at this position, since getBuilding's result
        // is used directly.
        settlement.getBuilding(p_60517_).onBlockRemoved();
    }

}

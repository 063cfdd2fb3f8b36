/*
 * Defines the town hall block, which carries a TownHallBE, renders as a model and has an outline
 * built from seven boxes. A click on the server opens the block entity's menu and passes the
 * clicked position along with it. Removing the block looks up the settlement owning the block's
 * chunk. If one exists, it releases its chunk claims and is then removed from the level by id.
 */
package com.galtara.minesettlements.buildings.blocks;

import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class TownHallBlock extends BaseEntityBlock {

    public TownHallBlock() {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76320_)
                .m_60913_(5.0f, 20.0f)
        );
    }

    /**
     * Forces model rendering for every state of this block.
     */
    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5940_(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_, CollisionContext p_60558_) {
        // Combines the seven boxes pairwise with one fixed boolean operation: four corner posts
        // from 0 to 7 high, a body from 7 to 10, a wider top from 10 to 14 and a thin strip at 8
        // to 10. The stream is never empty, so get() always has a value, and the shape is rebuilt
        // on every call.
        return Stream.of(
                m_49796_(1, 0, 2, 3, 7, 4),
                m_49796_(1, 0, 12, 3, 7, 14),
                m_49796_(13, 0, 12, 15, 7, 14),
                m_49796_(13, 0, 2, 15, 7, 4),

                m_49796_(1, 7, 2, 15, 10, 14),

                m_49796_(0, 10, 2, 16, 14, 15.5),

                m_49796_(1, 8, 14, 15, 10, 14.5)
        ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each placed town hall gets a new entity at its own position.
        return new TownHallBE(pPos, pState);
    }

    @Override
    public InteractionResult m_6227_(BlockState p_60503_, Level p_60504_, BlockPos p_60505_, Player p_60506_, InteractionHand p_60507_, BlockHitResult p_60508_) {
        // Only the server opens the menu, and the client just returns success. The cast relies on
        // the entity here being the TownHallBE from the factory above. Passing the position lets
        // it travel to the client with the open request.
        if(!p_60504_.f_46443_) {
            NetworkHooks.openGui((ServerPlayer) p_60506_, (TownHallBE)p_60504_.m_7702_(p_60505_), p_60505_);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState p_60515_, Level p_60516_, BlockPos p_60517_, BlockState p_60518_, boolean p_60519_) {
        // Base removal runs first; the owning settlement, if any, then releases its claims before
        // it is unregistered by id, so it is still reachable while its chunks are released.
        super.m_6810_(p_60515_, p_60516_, p_60517_, p_60518_, p_60519_);
        Settlement settlement = SettlementManager.getSettlementByChunk(p_60516_.m_46745_(p_60517_));
        if (settlement != null) {
            settlement.unClaimChunks();
            SettlementManager.removeSettlementFromLevel(p_60516_, settlement.getId());
        }
    }

}

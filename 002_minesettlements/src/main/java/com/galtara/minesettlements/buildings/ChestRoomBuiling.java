/*
 * The chest room building. It builds from chest_room.nbt and opens the generic building menu. It
 * takes no worker, and it sends the chests it finds to the settlement's global chest list instead
 * of its own. Its collision shape joins four boxes.
 */
package com.galtara.minesettlements.buildings;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.menus.AbstractBuildingContainer;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ChestRoomBuiling extends AbstractBuilding {
    /**
     * Combines the four boxes pairwise with the given BooleanOp; get() cannot fail here because
     * the stream always holds four elements.
     */
    public static final VoxelShape SHAPE = Stream.of(
            Block.m_49796_(7.0D, 8.54695D, 1.75D, 9.0D, 11.54695D, 2.75D),
            Block.m_49796_(1.0D, 0, 0.75D, 15.0D, 2.0D, 14.75D),
            Block.m_49796_(3.0D, 2.0D, 2.75D, 13.0D, 10.0D, 12.75D),
            Block.m_49796_(3.0D, 9.99425D, 2.75D, 13.0D, 11.99425D, 12.75D)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();

    public ChestRoomBuiling(Level level, Settlement settlement, Job defaultJob, BlockPos tileEntityPos, int rotation) {
        super("Chest Room", level, settlement, defaultJob, tileEntityPos, rotation);
    }

    @Override
    public String getSchematicPath() {
        return "chest_room.nbt";
    }

    @Override
    public AbstractContainerMenu createBuildingMenu(int containerId, Inventory playerInventory, Player player, int buildingInProgress, ResourceKey<Level> levelId, String worker, boolean canHaveWorkers) {
        // Uses the shared AbstractBuildingContainer, built only from the values that m_7208_ hands
        // over.
        return new AbstractBuildingContainer(containerId, buildingInProgress, levelId, tileEntityPos, worker, canHaveWorkers);
    }

    /**
     * Does not call super, so chests never go into this building's own chests list; each one is
     * added to the settlement's global chests instead.
     */
    @Override
    public void registerBlock(BlockPos pos, BlockState block) {
        if(block.m_60734_() instanceof ChestBlock)
            this.settlement.addGlobalChest(pos);
    }

    /**
     * Returning false means onTick never hires a worker here, and the menu is told this building
     * has no worker slot.
     */
    @Override
    public boolean canHaveWorkers() { return false; }
}

/*
 * The lumberjack building. It builds from lumberjack.nbt, opens the generic building menu and
 * keeps the base behaviour, so it can take a worker. Its collision shape stacks two boxes.
 */
package com.galtara.minesettlements.buildings;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.menus.AbstractBuildingContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LumberjackBuilding extends AbstractBuilding{
    /**
     * The larger box fills y 0 to 8, and the smaller one sits centred on top of it from y 8 to 12.
     */
    public static final VoxelShape SHAPE = Shapes.m_83113_(
            Block.m_49796_(6.0D, 8.0D, 6.0D, 10.0D, 12.0D, 10.0D),
            Block.m_49796_(1.0D, 0, 1.0D, 15.0D, 8.0D, 15.0D),
            BooleanOp.f_82695_
    );

    public LumberjackBuilding(Level level, Settlement settlement, Job defaultJob, BlockPos tileEntityPos, int rotation) {
        super("Lumberjack", level, settlement, defaultJob, tileEntityPos, rotation);
    }

    @Override
    public String getSchematicPath() {
        return "lumberjack.nbt";
    }

    @Override
    public AbstractContainerMenu createBuildingMenu(int containerId, Inventory playerInventory, Player player, int buildingInProgress, ResourceKey<Level> levelId, String worker, boolean canHaveWorkers) {
        // Passes the values from m_7208_ straight through to the shared AbstractBuildingContainer.
        return new AbstractBuildingContainer(containerId, buildingInProgress, levelId, tileEntityPos, worker, canHaveWorkers);
    }
}

/*
 * The crafter building. It builds from crafter.nbt and opens the generic building menu. It keeps
 * the base chest tracking and also remembers one more block position, found when blocks are
 * registered. That position is saved under "crafting" when it is known and read back on load. The
 * collision shape joins five boxes: a core plus four thin walls, one on each side.
 */
package com.galtara.minesettlements.buildings;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.menus.AbstractBuildingContainer;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CrafterBuilding extends AbstractBuilding {
    /**
     * The core spans 1 to 15 on x and z, and the four slabs fill the one-unit rims up to the full
     * 0 to 16 range, all 14 units high.
     */
    public static final VoxelShape SHAPE = Stream.of(
            Block.m_49796_(1.0D, 0, 1.0D, 15.0D, 14.0D, 15.0D),
            Block.m_49796_(15.0D, 0, 1.0D, 16.0D, 14.0D, 15.0D),
            Block.m_49796_(0, 0, 0, 16.0D, 14.0D, 1.0D),
            Block.m_49796_(0, 0, 15.0D, 16.0D, 14.0D, 16.0D),
            Block.m_49796_(0, 0, 1.0D, 1.0D, 14.0D, 15.0D)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    /**
     * Stays null until a matching block is registered or loaded; if several match, the last one
     * registered wins.
     */
    private BlockPos craftingTable;

    public CrafterBuilding(Level level, Settlement settlement, Job defaultJob, BlockPos tileEntityPos, int rotation) {
        super("Crafter", level, settlement, defaultJob, tileEntityPos, rotation);
    }

    public BlockPos getCraftingTable() {
        return craftingTable;
    }

    @Override
    public void registerBlock(BlockPos pos, BlockState block) {
        // Calling super keeps the base chest recording before the extra check.
        super.registerBlock(pos, block);
        // A matching block replaces any earlier stored position.
        if(block.m_60713_(Blocks.f_50091_)) {
            this.craftingTable = pos;
        }
    }

    @Override
    public CompoundTag serialize() {
        // Starts from the base tag, so all the shared keys are present before the optional extra
        // one.
        CompoundTag tag = super.serialize();
        // No crafting table is known until the building has been built
        if(this.craftingTable != null)
            tag.m_128365_("crafting", NbtUtils.m_129224_(this.craftingTable));
        return tag;
    }

    @Override
    public void deserialize(CompoundTag tag) {
        super.deserialize(tag);
        // When the key is absent the field keeps its current value, which is null on a freshly
        // made building.
        if(tag.m_128441_("crafting"))
            this.craftingTable = NbtUtils.m_129239_(tag.m_128469_("crafting"));
    }

    @Override
    public String getSchematicPath() {
        return "crafter.nbt";
    }

    @Override
    public AbstractContainerMenu createBuildingMenu(int containerId, Inventory playerInventory, Player player, int buildingInProgress, ResourceKey<Level> levelId, String worker, boolean canHaveWorkers) {
        // Uses the same generic container as the other buildings; nothing specific to the crafter
        // is passed to the menu.
        return new AbstractBuildingContainer(containerId, buildingInProgress, levelId, tileEntityPos, worker, canHaveWorkers);
    }
}

/*
 * Carries a building's status, dimension key, position, worker name and worker flag into a menu
 * with no slots. fromPacketBuffer rebuilds these values from the buffer, and the getters expose
 * them to whatever renders the menu. Every player passes the validity check.
 */
package com.galtara.minesettlements.menus;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.initializers.ModContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class AbstractBuildingContainer extends AbstractContainerMenu {
    private final AbstractBuilding.BuildingStatus status;
    private final ResourceKey<Level> level;
    private final BlockPos buildingPos;
    private final String workerName;
    private final boolean canHaveWorkers;

    /**
     * Java evaluates arguments left to right, so the buffer must hold these values in order: the
     * status index, the level key's location, the block position, the worker name and the boolean.
     * A writer that uses any other order shifts every later field.
     */
    public static AbstractBuildingContainer fromPacketBuffer(int windowId, Inventory inventory, FriendlyByteBuf buf) {
        return new AbstractBuildingContainer(windowId, buf.m_130242_(), ResourceKey.m_135785_(Registry.f_122819_, buf.m_130281_()), buf.m_130135_(), buf.m_130277_(), buf.readBoolean());
    }

    public AbstractBuildingContainer(int windowId, int buildingStatus, ResourceKey<Level> level, BlockPos buildingPos, String workerName, boolean canHaveWorkers) {
        super(ModContainers.ABSTRACT_BUILDING_CONTAINER.get(), windowId);

        // The int is an ordinal into BuildingStatus, so 0 picks the first constant. A value at or
        // past the constant count throws ArrayIndexOutOfBoundsException.
        this.status = AbstractBuilding.BuildingStatus.values()[buildingStatus];
        this.level = level;
        this.buildingPos = buildingPos;
        this.workerName = workerName;
        this.canHaveWorkers = canHaveWorkers;
    }

    @Override
    public boolean m_6875_(Player p_38874_) {
        return true;
    }

    public AbstractBuilding.BuildingStatus getStatus() {
        return status;
    }

    public ResourceKey<Level> getLevel() {
        return level;
    }

    public BlockPos getBuildingPos() {
        return buildingPos;
    }

    public String getWorkerName() {
        return workerName;
    }

    public boolean canHaveWorkers() {
        return canHaveWorkers;
    }
}

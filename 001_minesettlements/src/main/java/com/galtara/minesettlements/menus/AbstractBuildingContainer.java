/*
 * Carries a building's status, dimension key, block position, worker name and worker flag to a
 * menu that has no slots of its own. fromPacketBuffer rebuilds it from a buffer, and the
 * constructor turns the status number into an enum constant. The getters then hand these values to
 * whichever screen reads them.
 */
package com.galtara.minesettlements.menus;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.initializers.ModContainers;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_5321;

public class AbstractBuildingContainer extends class_1703
{
    private final AbstractBuilding.BuildingStatus status;
    private final class_5321<class_1937> level;
    private final class_2338 buildingPos;
    private final String workerName;
    private final boolean canHaveWorkers;

    public static AbstractBuildingContainer fromPacketBuffer(int windowsId, class_1661 invPlayer, class_2540 data)
    {
        // Java evaluates arguments left to right, so the sender must write status, level
        // identifier, block position, name and flag in exactly this order. The player inventory
        // argument is not used.
        return new AbstractBuildingContainer(windowsId, data.method_10816(), class_5321.method_29179(class_2378.field_25298, data.method_10810()), data.method_10811(), data.method_19772(), data.readBoolean());
    }

    public AbstractBuildingContainer(int containerId, int buildingStatus, class_5321<class_1937> level, class_2338 buildingPos, String workerName, boolean canHaveWorkers)
    {
        super(ModContainers.ABSTRACT_BUILDING_CONTAINER, containerId);

        // The status travels as an ordinal into BuildingStatus.values(), so sender and receiver
        // must share the same enum order. A number outside 0 to length-1 throws
        // ArrayIndexOutOfBoundsException.
        this.status = AbstractBuilding.BuildingStatus.values()[buildingStatus];
        this.level = level;
        this.buildingPos = buildingPos;
        this.workerName = workerName;
        this.canHaveWorkers = canHaveWorkers;
    }

    @Override
    public boolean method_7597(class_1657 playerEntity)
    {
        // Returns true for every player, with no distance or block check.
        return true;
    }

    public AbstractBuilding.BuildingStatus getStatus()
    {
        return status;
    }

    public class_5321<class_1937> getLevel()
    {
        return level;
    }

    public class_2338 getBuildingPos()
    {
        return buildingPos;
    }

    public String getWorkerName()
    {
        return workerName;
    }

    public boolean canHaveWorkers()
    {
        return canHaveWorkers;
    }
}

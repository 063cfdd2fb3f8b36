/*
 * Lumberjack building that differs from the base only in its schematic file, lumberjack.nbt, and
 * its use of the shared menu. It keeps all other inherited behaviour, including taking one worker
 * through onTick.
 */
package com.galtara.minesettlements.buildings;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.menus.AbstractBuildingContainer;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_5321;

public class LumberjackBuilding extends AbstractBuilding {
    /**
     * A 14-wide base from 0 to 8 high is joined with a centred 4 by 4 column from 8 to 12, giving
     * a 12-high outline.
     */
    public static final class_265 SHAPE = class_259.method_1072(class_2248.method_9541(6, 8, 6, 10, 12, 10),
            class_2248.method_9541(1, 0, 1, 15, 8, 15), class_247.field_1366);

    public LumberjackBuilding(class_1937 world, Settlement settlement, Job job, class_2338 pos, int rotation) {
        // "Lumberjack" becomes the building's name and its screen title.
        super("Lumberjack", world, settlement, job, pos, rotation);
    }

    @Override
    public String getSchematicPath() {
        return "lumberjack.nbt";
    }

    @Override
    public class_1703 createBuildingMenu(int i, class_1661 inventory, class_1657 player, int buildingStatus, class_5321<class_1937> worldKey, String workername, boolean canHaveWorkers) {
        // The same container type as the other buildings, filled from the values createMenu
        // computed.
        return new AbstractBuildingContainer(i, buildingStatus, worldKey, tileEntityPos, workername, canHaveWorkers);
    }
}

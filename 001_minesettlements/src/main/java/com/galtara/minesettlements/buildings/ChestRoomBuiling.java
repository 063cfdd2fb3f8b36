/*
 * Chest Room building that loads chest_room.nbt and opens the shared AbstractBuildingContainer
 * menu. It never takes a worker. Its chest blocks go to the settlement's global chest list instead
 * of this building's own list, because registerBlock is overridden without calling super. SHAPE is
 * an outline joined from four boxes.
 */
package com.galtara.minesettlements.buildings;

import com.galtara.minesettlements.entities.civilians.AI.Job;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.menus.AbstractBuildingContainer;

import java.util.stream.Stream;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_5321;

public class ChestRoomBuiling extends AbstractBuilding {
    /**
     * Box coordinates run from 0 to 16 on each axis. The stream is never empty, so reduce always
     * yields a value and get cannot throw.
     */
    public static final class_265 SHAPE = Stream.of(
            class_2248.method_9541(7, 8.54695, 1.75, 9, 11.54695, 2.75),
            class_2248.method_9541(1, 0, 0.75, 15, 2, 14.75),
            class_2248.method_9541(3, 2, 2.75, 13, 10, 12.75),
            class_2248.method_9541(3, 9.99425, 2.75, 13, 11.99425, 12.75)
    ).reduce((v1, v2) -> class_259.method_1072(v1, v2, class_247.field_1366)).get();

    public ChestRoomBuiling(class_1937 level, Settlement settlement, Job job, class_2338 pos, int rotation) {
        // The display name is fixed as "Chest Room", which method_5476 returns as the screen
        // title.
        super("Chest Room", level, settlement, job, pos, rotation);
    }

    @Override
    public String getSchematicPath() {
        return "chest_room.nbt";
    }

    @Override
    public class_1703 createBuildingMenu(int i, class_1661 inventory, class_1657 player, int buildingStatus, class_5321<class_1937> worldKey, String workername, boolean canHaveWorkers) {
        return new AbstractBuildingContainer(i, buildingStatus, worldKey, tileEntityPos, workername, canHaveWorkers);
    }

    @Override
    public void registerBlock(class_2338 pos, class_2680 state) {
        // Without a super call, getChests stays empty for this building and the chest is shared
        // settlement-wide.
        if (state.method_26204() instanceof class_2281)
            settlement.addGlobalChest(pos);
    }

    @Override
    public boolean canHaveWorkers() {
        // Returning false makes onTick return at once and sends false as the last field of the
        // menu data.
        return false;
    }
}

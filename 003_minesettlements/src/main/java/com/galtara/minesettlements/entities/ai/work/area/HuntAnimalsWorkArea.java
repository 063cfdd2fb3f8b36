/*
 * Holds a work area that never finishes and keeps offering animals to hunt. tick rescans the box
 * around the center on a countdown and appends the ids of class_1429 entities that are not listed
 * yet. createWorkTask moves a cursor through that id list, looks each id up in the civilian's
 * world and returns a HuntAnimalsWorkTask for the first one still a class_1429. The world used by
 * tick comes from loadData, which must run first.
 */
package com.galtara.minesettlements.entities.ai.work.area;

import com.galtara.minesettlements.blocks.WorkArea.WorkAreaBanner;
import com.galtara.minesettlements.constants.WorkAreaConstants;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.ai.work.tasks.HuntAnimalsWorkTask;
import com.galtara.minesettlements.entities.ai.work.tasks.IWorkTask;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;

public class HuntAnimalsWorkArea extends WorkArea<HuntAnimalsWorkArea> {
    public HuntAnimalsWorkArea(class_2338 center) {
        super(center);
    }

    public HuntAnimalsWorkArea() {
        super();
    }

    /**
     * Only ever grows; entries before cursor i have already been handed out or skipped.
     */
    private final List<Integer> targets = new ArrayList<>();
    private int i;

    private class_1937 world;

    /**
     * With 20 the first scan runs on the 21st tick, and every 21st tick after that.
     */
    private int scanDelay = 20;

    @Override
    public IWorkTask createWorkTask(Civilian civilian) {
        // Example: targets [5, 8, 9] with i at 0; if id 5 no longer resolves to an animal it is
        // skipped, id 8 yields a task and i becomes 2, so the next call starts at 9.
        while(i < targets.size()) {
            class_1297 entity = civilian.field_6002.method_8469(targets.get(i++));
            if(entity instanceof class_1429 animal)
                return new HuntAnimalsWorkTask(civilian, this, animal);
        }
        // Null when no listed id is usable; IWorkArea.addCivilian then leaves the civilian
        // unassigned.
        return null;
    }

    @Override
    public void loadData(class_1937 world) {
        super.loadData(world);
        this.world = world;
    }

    @Override
    public WorkAreaBanner.WorkAreaType getWorkAreaType() {
        return WorkAreaBanner.WorkAreaType.HUNT_ANIMALS;
    }

    @Override
    public boolean finished() {
        return false;
    }

    @Override
    public void tick() {
        // rescan the area for new animals every 20 ticks
        if(scanDelay-- > 0) return;
        scanDelay = 20;
        // The box runs from center minus the ranges to center plus the ranges on each axis.
        targets.addAll(world.method_8390(
                class_1429.class,
                new class_238(
                        this.getCenter().method_10069(
                                WorkAreaConstants.RANGE,
                                WorkAreaConstants.RANGE_Y,
                                WorkAreaConstants.RANGE
                        ),
                        this.getCenter().method_10069(
                                -WorkAreaConstants.RANGE,
                                -WorkAreaConstants.RANGE_Y,
                                -WorkAreaConstants.RANGE
                        )

                ),
                animalEntity -> !targets.contains(animalEntity.method_5628())
        ).stream().map(class_1297::method_5628).toList());
    }
}

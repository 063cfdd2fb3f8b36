/*
 * Keeps a settlement's work areas keyed by each area's center, so adding an area whose center is
 * already present replaces the old one, and finishing an area removes whatever sits at that
 * center.
 */
package com.galtara.minesettlements.settlement.managers.workareas;

import com.galtara.minesettlements.entities.ai.work.area.IWorkArea;
import com.galtara.minesettlements.settlement.managers.ITickableManager;
import com.galtara.minesettlements.utils.INBTSerializable;

import java.util.Map;

import net.minecraft.class_2338;

public interface IWorkAreaManager extends ITickableManager, INBTSerializable {
    default void addWorkArea(IWorkArea area) {
        getMap().put(area.getCenter(), area);
    }

    default void finishedArea(IWorkArea area) {
        getMap().remove(area.getCenter());
    }

    Map<class_2338, IWorkArea> getMap();
}

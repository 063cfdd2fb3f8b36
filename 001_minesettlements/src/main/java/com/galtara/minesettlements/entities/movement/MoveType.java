/*
 * Strategy run by MovementControl: a false moveTo counts as a failed try, and teleport is the
 * fallback after repeated failures.
 */
package com.galtara.minesettlements.entities.movement;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.CivilianNavigation;

import net.minecraft.class_2338;

public interface MoveType {
    boolean moveTo(CivilianNavigation navigation, double speed);
    boolean finished(class_2338 pos);
    void teleport(Civilian civilian);
}

/*
 * Lets a Civilian stand in for the entity that a class_1838 normally carries. The superclass gets
 * null for that argument, and the two overrides answer the direction and rotation queries from the
 * stored civilian instead.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_3965;

public class CivilianBlockPlacementContext extends class_1838 {
    private final Civilian civilian;

    public CivilianBlockPlacementContext(class_1937 world, class_1268 hand, Civilian villagerPlayer, class_1799 stack, class_3965 hit) {
        super(world, null, hand, stack, hit);
        this.civilian = villagerPlayer;
    }

    @Override
    public class_2350 method_8042() {
        return civilian.method_5735();
    }

    @Override
    public float method_8044() {
        return civilian.method_36454();
    }
}

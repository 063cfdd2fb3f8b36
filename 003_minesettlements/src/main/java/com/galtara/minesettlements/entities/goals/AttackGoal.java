/*
 * Goal that makes a civilian fight the entity returned by method_5968. It runs while that target
 * is set, starts navigation toward it on start, and sets method_19540 true, then false on stop.
 * Each tick ensures a class_1829 item is held, walks up, looks at the target, strikes on a
 * cooldown, and clears the target once its method_5805 is false.
 */
package com.galtara.minesettlements.entities.goals;

import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.utils.CivilianUtils;
import com.galtara.minesettlements.utils.ToolType;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1799;
import net.minecraft.class_1829;

public class AttackGoal extends class_1352 {

    private final Civilian civilian;
    private class_1309 livingEntity;
    /**
     * Counted down only on in-range ticks because of the && short-circuit. From 0 the first strike
     * lands on the second in-range tick, and after a reset to 10 the next lands on the twelfth.
     */
    private int attackDelay;

    public AttackGoal(Civilian civilian) {
        this.civilian = civilian;
    }

    @Override
    public boolean method_6264() {
        return civilian.method_5968() != null;
    }

    @Override
    public void method_6269() {
        civilian.getNavigation().method_6335(civilian.method_5968(), 0.3);
        civilian.method_19540(true);
    }

    @Override
    public void method_6268() {
        livingEntity = civilian.method_5968();
        class_1799 inHand = civilian.getItemInMainHand();

        // This tick only tries to equip a sword, then stops; combat continues on a later tick.
        if (!(inHand.method_7909() instanceof class_1829)) {
            civilian.setOneOfThoseInHand(class_1268.field_5808, RegistryItems.getToolsOfType(ToolType.Sword), "No swords available", true, true);
            return;
        }

        // Nothing more happens until walkTo reports arrival with distance 0.
        if (!CivilianUtils.walkTo(civilian, livingEntity, 0)) return;

        civilian.method_5988().method_6226(livingEntity, 30f, 30f);

        if (civilian.method_5858(livingEntity) <= civilian.method_33191(livingEntity) && attackDelay-- < 0) {
            civilian.method_6104(class_1268.field_5808);
            civilian.method_6121(livingEntity);
            attackDelay = 10;
        }

        // Clearing the target makes method_6264 false and lets HuntAnimalsWorkTask's
        // canExecuteNextStep pass again.
        if (!livingEntity.method_5805())
            civilian.method_5980(null);

    }

    @Override
    public void method_6270() {
        civilian.method_19540(false);
    }

}

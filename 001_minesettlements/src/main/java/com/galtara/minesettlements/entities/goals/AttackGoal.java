/*
 * A class_1352 goal active while civilian.method_5968() is non-null: on start it passes that
 * entity and 0.5 to the navigation's method_6335, and each tick it walks within 5, calls
 * method_6226, attacks via method_6104 and method_6121 when in range and off cooldown, and passes
 * null to method_5980 once method_5805 is false.
 */
package com.galtara.minesettlements.entities.goals;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.utils.CivilianUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;

public class AttackGoal extends class_1352 {
    private final Civilian civilian;
    private class_1309 livingEntity;
    private int attackDelay;

    public AttackGoal(Civilian civilian) {
        this.civilian = civilian;
    }

    public boolean method_6264() {
        return civilian.method_5968() != null;
    }

    public void method_6269() {
        this.civilian.getNavigation().method_6335(this.civilian.method_5968(), 0.5D);
        this.civilian.method_19540(true);
    }

    public void method_6268() {
        this.livingEntity = this.civilian.method_5968();
        if(!CivilianUtils.walkTo(civilian, livingEntity, 5))
            return;

        this.civilian.method_5988().method_6226(this.livingEntity, 30.0F, 30.0F);
        // Because of &&, attackDelay only counts down on in-range ticks; from its initial 0 the
        // first attack lands on the second such tick, and after the reset to 10, on the twelfth.
        if (this.civilian.method_5858(this.livingEntity) <= (civilian).method_33191(livingEntity) && this.attackDelay-- < 0) {
            this.civilian.method_6104(class_1268.field_5808);
            this.civilian.method_6121(this.livingEntity);
            this.attackDelay = 10;
        }
        if(!livingEntity.method_5805()) {
            civilian.method_5980(null);
        }
    }

    public void method_6270() {
        this.civilian.method_19540(false);
    }
}

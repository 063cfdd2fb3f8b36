/*
 * Targeting goal whose start check refuses to start when field_6660.method_5718() returns 0.5 or
 * more, and otherwise defers to the parent goal's check.
 */
package com.galtara.minesettlements.entities;

import net.minecraft.class_1309;
import net.minecraft.class_1400;
import net.minecraft.class_1628;

public class MobGoals
{
    public static class SpiderTargetGoal<T extends class_1309> extends class_1400<T> {
        public SpiderTargetGoal(class_1628 spider, Class<T> targetClass) {
            super(spider, targetClass, true);
        }

        public boolean method_6264() {
            float f = this.field_6660.method_5718();
            return f >= 0.5F ? false : super.method_6264();
        }
    }
}

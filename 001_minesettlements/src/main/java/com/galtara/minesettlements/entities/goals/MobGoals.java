/*
 * Targeting goal for a class_1628 that may start only when method_5718 on the inherited field_6660
 * is not at least 0.5 and the class_1400 check passes.
 */
package com.galtara.minesettlements.entities.goals;

import net.minecraft.class_1309;
import net.minecraft.class_1400;
import net.minecraft.class_1628;

public class MobGoals {
    public static class SpiderTargetGoal<T extends class_1309> extends class_1400<T> {
        public SpiderTargetGoal(class_1628 spider, Class<T> targetClass) {
            super(spider, targetClass, true);
        }
        @Override
        public boolean method_6264() {
            float f = field_6660.method_5718();
            return !(f >= 0.5F) && super.method_6264();
        }
    }
}

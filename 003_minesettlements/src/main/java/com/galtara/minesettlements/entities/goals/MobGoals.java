/*
 * Holds mob goal variants. SpiderTargetGoal wraps the targeting goal class_1400 for a spider and
 * only lets it start when the spider's method_5718 value is below 0.5 and the base check passes.
 */
package com.galtara.minesettlements.entities.goals;

import net.minecraft.class_1309;
import net.minecraft.class_1400;
import net.minecraft.class_1628;

public class MobGoals {

    public static class SpiderTargetGoal<T extends class_1309> extends class_1400<T> {

        public SpiderTargetGoal(class_1628 spider, Class<T> targetEntityClass) {
            super(spider, targetEntityClass, true);
        }

        @Override
        public boolean method_6264() {
            float brightness = this.field_6660.method_5718();
            return !(brightness >= 0.5F) && super.method_6264();
        }

    }

}

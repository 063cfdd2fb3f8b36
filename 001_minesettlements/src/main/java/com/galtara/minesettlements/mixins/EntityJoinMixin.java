/*
 * Hooks the start of addFreshEntity on class_3218 so that, as an entity is added, hostile mobs get
 * a priority-3 goal aimed at EntityCivilian. class_1628 entities get MobGoals.SpiderTargetGoal,
 * and other class_1588 entities get a class_1400 goal. class_1560 entities and non-class_1588
 * entities are left unchanged. The goal selector is reached by reflection on every qualifying
 * call.
 */
package com.galtara.minesettlements.mixins;

import com.galtara.minesettlements.entities.MobGoals;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import java.lang.reflect.Field;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1355;
import net.minecraft.class_1400;
import net.minecraft.class_1560;
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3218.class)
public class EntityJoinMixin
{

    /**
     * The injection runs at HEAD and never cancels, so the entity is still added afterwards with
     * the new goal already in place.
     */
    @SuppressWarnings("unchecked")
    @Inject(method = "addFreshEntity", at = @At("HEAD"))
    private void init(class_1297 entity, CallbackInfoReturnable<Boolean> cir) throws NoSuchFieldException, IllegalAccessException
    {
        // Tested first, so a class_1560 gets no civilian goal even if it is also a class_1588.
        if (entity instanceof class_1560)
            return;
        else if (entity instanceof class_1588)
        {
            class_1588 monster = (class_1588) entity;

            // Spiders return early after their own goal, so they never also receive the generic
            // class_1400 goal.
            if (entity instanceof class_1628)
            {
                class_1628 spider = (class_1628) entity;

                // The goal selector is looked up by its runtime name on class_1308. A lookup failure is
                // thrown out of the injection.
                Field goalSelector = class_1308.class.getDeclaredField("field_6201");
                goalSelector.setAccessible(true);
                ((class_1355) goalSelector.get(spider)).method_6277(3, new MobGoals.SpiderTargetGoal<>(spider, EntityCivilian.class));
                return;
            }

            // Same field lookup as the spider branch, done again on each call. Priority 3 matches
            // that branch.
            Field goalSelector = class_1308.class.getDeclaredField("field_6201");
            goalSelector.setAccessible(true);
            ((class_1355) goalSelector.get(monster)).method_6277(3, new class_1400<>(monster, EntityCivilian.class, true));
        }
    }

}

/*
 * Injected at the head of registerGoals in each listed class_ type, so their goal selector,
 * field_6185, also targets Civilian entities at priority 3. class_1560 instances are skipped,
 * class_1628 instances get the mod's MobGoals.SpiderTargetGoal, and every other type gets a
 * class_1400 goal built with Civilian.class and true.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.entities.goals.MobGoals;

import net.minecraft.class_1299;
import net.minecraft.class_1400;
import net.minecraft.class_1545;
import net.minecraft.class_1547;
import net.minecraft.class_1548;
import net.minecraft.class_1559;
import net.minecraft.class_1560;
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_3732;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = {class_1642.class, class_1547.class, class_1548.class, class_1628.class, class_1545.class, class_1560.class, class_1559.class,
        class_1545.class, class_3732.class})
public class MobMixin extends class_1588 {
    protected MobMixin(class_1299<? extends class_1588> entityType, class_1937 level) {
        super((class_1299)entityType, level);
    }

    @Inject(method = "registerGoals", at = @At("HEAD"))
    public void registerCivilianTargets(CallbackInfo ci){
        // Needed because class_1560 is in the target list but is meant to get no civilian goal.
        if((Object)this instanceof class_1560) return;
        // The pattern binds spider as the same object, typed class_1628, for the spider-specific
        // goal's constructor.
        if((Object) this instanceof class_1628 spider){
            this.field_6185.method_6277(3, new MobGoals.SpiderTargetGoal<>(spider, Civilian.class));
        }else{
            this.field_6185.method_6277(3, new class_1400(this, Civilian.class, true));
        }


    }
}

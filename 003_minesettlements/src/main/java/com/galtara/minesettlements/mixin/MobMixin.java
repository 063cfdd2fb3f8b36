/*
 * Adds a goal aimed at Civilian entities to each mob class listed in the @Mixin annotation. The
 * injection runs at the head of initGoals, before each class's own goals are added. The goal is
 * added to field_6185 with 3 as its first argument.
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
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_3732;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({class_1642.class, class_1547.class, class_1548.class, class_1628.class, class_1545.class, class_1559.class, class_1545.class, class_3732.class})
public class MobMixin extends class_1588 {

    // This constructor exists only so the class can extend class_1588 and compile; it is not part
    // of the injected behaviour.
    protected MobMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
        super((class_1299<? extends class_1588>) entityType, world);
    }

    // Makes hostile mobs target civilians
    @Inject(method = "initGoals", at = @At("HEAD"))
    public void addTargetGoals(CallbackInfo ci) {
        // Spiders get MobGoals.SpiderTargetGoal, built with the spider itself. Every other target
        // class gets class_1400 with true as its third argument.
        if ((Object) this instanceof class_1628 spider) {
            field_6185.method_6277(3, new MobGoals.SpiderTargetGoal<>(spider, Civilian.class));
        } else {
            field_6185.method_6277(3, new class_1400<>(this, Civilian.class, true));
        }
    }
}

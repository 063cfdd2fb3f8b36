/*
 * Makes getId on class_6628.class_6629 return 3 whenever its comp_136 game type is
 * Minesettlements.GAMEMODE. Every other game type is left to the original method.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;

import net.minecraft.class_1934;
import net.minecraft.class_6628;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_6628.class_6629.class)
public class PlayerGameModeMixin {

    @Shadow @Final private class_1934 comp_136;

    @Inject(method = "getId",at = @At("HEAD"), cancellable = true)
    public void getId(CallbackInfoReturnable<Integer> cir) {
        if (comp_136 == Minesettlements.GAMEMODE) {
            cir.setReturnValue(3);
        }
    }


}

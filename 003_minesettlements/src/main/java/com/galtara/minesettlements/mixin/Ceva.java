/*
 * Appends to class_525's tweakDefaultsTo, and acts only when the chosen mode is
 * class_4539.field_20627. It sets field_3192 to true and field_27998 to class_1267.field_5801. It
 * then pushes the same two values into the paired buttons field_3182 and field_24286 with
 * method_32605, so each field matches the control that shows it.
 */
package com.galtara.minesettlements.mixin;

import net.minecraft.class_1267;
import net.minecraft.class_525;
import net.minecraft.class_5676;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_525.class)
public class Ceva {
    @Shadow private class_1267 field_27998;
    @Shadow private class_5676<class_1267> field_24286;

    @Shadow private boolean field_3192;
    @Shadow private class_5676<Boolean> field_3182;

    @Inject(at = @At("TAIL"), method = "tweakDefaultsTo")
    public void tweak(class_525.class_4539 gameMode, CallbackInfo info) {
        // field_20627 is the constant that CycleButtonMixin rewrites into the settlements mode, so
        // only that choice is affected.
        if (gameMode == class_525.class_4539.field_20627) {
            this.field_3192 = true;
            this.field_3182.method_32605(true);
            this.field_24286.method_32605(class_1267.field_5801);
            this.field_27998 = class_1267.field_5801;
        }
    }
}

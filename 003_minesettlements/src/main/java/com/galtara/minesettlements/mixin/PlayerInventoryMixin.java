/*
 * Disables several inventory operations for a player in the mod's game mode. While
 * GameModeUtils.isInGamemode(field_7546) is true, getMainHandStack returns class_1799.field_8037,
 * and addPickBlock, swapSlotWithHotbar, scrollInHotbar and populateRecipeFinder are cancelled
 * before they run. Each hook calls isGamemode on every invocation, so a mode switch takes effect
 * on the next call.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.utils.GameModeUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1662;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1661.class)
public abstract class PlayerInventoryMixin {
    @Shadow @Final public class_1657 field_7546;

    private boolean isGamemode() {
        // Shared guard for all five hooks, checking the class_1657 held in field_7546.
        return GameModeUtils.isInGamemode(field_7546);
    }

    @Inject(method = "getMainHandStack", at = @At("HEAD"), cancellable = true)
    public void getSelected(CallbackInfoReturnable<class_1799> cir) {
        if (isGamemode()) {
            // Returning field_8037 at HEAD means the original getMainHandStack never reads the
            // selected slot in this mode.
            cir.setReturnValue(class_1799.field_8037);
        }
    }

    @Inject(method = "addPickBlock", at = @At("HEAD"), cancellable = true)
    public void setPickedItem(class_1799 itemStack, CallbackInfo ci) {
        if (isGamemode()) {
            ci.cancel();
        }
    }

    @Inject(method = "swapSlotWithHotbar", at = @At("HEAD"), cancellable = true)
    public void pickSlot(int index, CallbackInfo ci) {
        // The index argument is ignored; every swap is cancelled in this mode.
        if (isGamemode()) {
            ci.cancel();
        }
    }

    @Inject(method = "scrollInHotbar", at = @At("HEAD"), cancellable = true)
    public void swapPaint(double d, CallbackInfo ci) {
        // The scroll amount d is ignored; any scroll is cancelled in this mode.
        if (isGamemode()) {
            ci.cancel();
        }
    }

    /**
     * Cancelled in the game mode, like the hooks above, so the recipe finder is not filled
     * from this inventory there.
     */
    @Inject(method = "populateRecipeFinder", at = @At("HEAD"), cancellable = true)
    public void populateRecipeFinder(class_1662 stackedContents, CallbackInfo ci) {
        if (isGamemode()) {
            ci.cancel();
        }
    }


}

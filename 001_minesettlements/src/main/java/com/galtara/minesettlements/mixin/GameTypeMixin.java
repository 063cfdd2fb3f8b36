/*
 * Changes game type behaviour only for Minesettlements.GAMEMODE and Minesettlements.CIVILIAN_MODE
 * and leaves every other mode to the original logic. The ability flags are overwritten after the
 * original update has run. isCreative, isSurvival and isBlockPlacingRestricted are answered at
 * HEAD with fixed values for the custom modes.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;

import net.minecraft.class_1656;
import net.minecraft.class_1934;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1934.class)
public abstract class GameTypeMixin {
    /**
     * Injected at TAIL, so these flags replace whatever the original method set; GAMEMODE turns
     * field_7478, field_7479 and field_7480 on and the other two off, and CIVILIAN_MODE does the
     * reverse except that field_7477 stays off.
     */
    @Inject(method = "updatePlayerAbilities", at = @At("TAIL"), cancellable = true)
    public void updatePlayerAbilities(class_1656 abilities, CallbackInfo ci) {
        class_1934 gameType = (class_1934) (Object) this;
        if(gameType == Minesettlements.GAMEMODE){
            abilities.field_7478 = true;
            abilities.field_7479 = true;
            abilities.field_7480 = true;
            abilities.field_7477 = false;
            abilities.field_7476 = false;
            ci.cancel();
        } else if (gameType == Minesettlements.CIVILIAN_MODE) {
            abilities.field_7478 = false;
            abilities.field_7479 = false;
            abilities.field_7480 = false;
            abilities.field_7477 = false;
            abilities.field_7476 = true;
            ci.cancel();
        }
    }

    @Inject(method = "isCreative", at = @At("HEAD"), cancellable = true)
    public void isCreative(CallbackInfoReturnable<Boolean> cir) {
        class_1934 gameType = (class_1934) (Object) this;
        // Only GAMEMODE counts as creative; CIVILIAN_MODE falls through to the original answer.
        if(gameType == Minesettlements.GAMEMODE)
            cir.setReturnValue(true);
    }

    @Inject(method = "isSurvival", at = @At("HEAD"), cancellable = true)
    public void isSurvival(CallbackInfoReturnable<Boolean> cir) {
        class_1934 gameType = (class_1934) (Object) this;
        // CIVILIAN_MODE counts as survival, and GAMEMODE falls through to the original answer.
        if(gameType == Minesettlements.CIVILIAN_MODE)
            cir.setReturnValue(true);
    }

    @Inject(method = "isBlockPlacingRestricted", at = @At("HEAD"), cancellable = true)
    public void isBlockPlacingRestricted(CallbackInfoReturnable<Boolean> cir) {
        class_1934 gameType = (class_1934) (Object) this;
        // Both custom modes report block placing as restricted.
        if(gameType == Minesettlements.GAMEMODE || gameType == Minesettlements.CIVILIAN_MODE)
            cir.setReturnValue(true);
    }
}

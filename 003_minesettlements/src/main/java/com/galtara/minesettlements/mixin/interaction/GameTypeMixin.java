/*
 * Changes three methods of class_1934 only for the instance that equals Minesettlements.GAMEMODE
 * and leaves every other instance alone. setAbilities gets a tail hook that rewrites five ability
 * flags. isCreative and isBlockBreakingRestricted are cut short at their head and return true.
 * Each handler gets the target instance by casting this through Object, because the mixin class is
 * not itself a subtype of class_1934.
 */
package com.galtara.minesettlements.mixin.interaction;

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
    @Inject(method = "setAbilities", at = @At("TAIL"), cancellable = true)
    public void updatePlayerAbilities(class_1656 abilities, CallbackInfo ci) {
        class_1934 gameType = ((class_1934) (Object) this);

        if (gameType == Minesettlements.GAMEMODE) {
            // This runs at TAIL, so these assignments overwrite what the target's own setAbilities
            // body wrote for this mode: the first three flags end true and the last two end false.
            abilities.field_7478 = true;
            abilities.field_7479 = true;
            abilities.field_7480 = true;
            abilities.field_7477 = false;
            abilities.field_7476 = false;

            ci.cancel();
        }
    }

    @Inject(method = "isCreative", at = @At("HEAD"), cancellable = true)
    public void isCreative(CallbackInfoReturnable<Boolean> cir) {
        class_1934 gameType = ((class_1934) (Object) this);

        if (gameType == Minesettlements.GAMEMODE) {
            // Setting a return value on a cancellable HEAD callback returns it at once, so for
            // this mode the target's own isCreative body never runs.
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "isBlockBreakingRestricted", at = @At("HEAD"), cancellable = true)
    public void isBlockPlacingRestricted(CallbackInfoReturnable<Boolean> cir) {
        class_1934 gameType = ((class_1934) (Object) this);

        if (gameType == Minesettlements.GAMEMODE) {
            // Returns true without running the target's check; every other mode falls through to
            // it.
            cir.setReturnValue(true);
        }
    }
}

/*
 * Changes the behaviour of the one game type held in Minesettlements.GAMEMODE and leaves every
 * other game type unchanged. Each hook casts this to class_1934 through Object, as Mixin code
 * must, and compares it by identity with GAMEMODE. For that value the ability flags are rewritten,
 * and the isCreative and isBlockBreakingRestricted checks both return true.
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
     * Running at TAIL lets vanilla setAbilities write its values first; the three flags set true
     * and the two set false here then overwrite them for the mod's mode.
     */
    @Inject(method = "setAbilities", at = @At("TAIL"), cancellable = true)
    public void updatePlayerAbilities(class_1656 abilities, CallbackInfo ci) {
        class_1934 gameType = (class_1934) (Object) this;
        if (gameType == Minesettlements.GAMEMODE) {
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
        class_1934 gameType = (class_1934) (Object) this;
        if (gameType == Minesettlements.GAMEMODE) {
            // Setting a return value at HEAD skips the vanilla body, so the mod's mode counts as
            // creative everywhere this check is used.
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "isBlockBreakingRestricted", at = @At("HEAD"), cancellable = true)
    public void isBlockPlacingRestricted(CallbackInfoReturnable<Boolean> cir) {
        class_1934 gameType = (class_1934) (Object) this;
        if (gameType == Minesettlements.GAMEMODE) {
            cir.setReturnValue(true);
        }
    }
}

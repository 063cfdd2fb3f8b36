/*
 * Stops a player from touching or dropping items while GameModeUtils.isInGamemode reports that
 * player is in its mode, by cancelling two class_1657 methods at their start. Each handler casts
 * this to class_1657 and checks the mode on its own, so the two hooks share no state.
 */
package com.galtara.minesettlements.mixin.server;

import com.galtara.minesettlements.utils.GameModeUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class ItemEntityMixin {

    @Inject(method = "collideWithEntity",
    at = @At(value = "HEAD"),
    cancellable = true)
    public void collideWithEntity(class_1297 entity, CallbackInfo ci){
        // The cast goes through Object because Mixin merges this class into class_1657 at runtime,
        // while the compiler sees the two classes as unrelated.
        class_1657 player = (class_1657) (Object) this;
        // Only collisions with class_1542 are skipped, and only in the mode; every other entity
        // still collides normally.
        if(GameModeUtils.isInGamemode(player) && entity instanceof class_1542)
            ci.cancel();
    }

    @Inject(method = "dropItem(Lnet/minecraft/item/ItemStack;ZZ)Lnet/minecraft/entity/ItemEntity;",
    at = @At("HEAD"),
    cancellable = true)
    public void dropItem(class_1799 stack, boolean throwRandomly, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir){
        class_1657 player = (class_1657) (Object) this;

        // Setting a return value on a cancellable callback also cancels the method, so the stack
        // is not dropped and callers receive null.
        if(GameModeUtils.isInGamemode(player))
            cir.setReturnValue(null);
    }

}

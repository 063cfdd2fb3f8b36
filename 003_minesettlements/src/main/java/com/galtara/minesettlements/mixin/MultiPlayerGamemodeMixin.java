/*
 * Forwards the target's game-mode changes, block attacks, block interactions and entity attacks to
 * the client manager's listeners, adding the current game type from method_2920() where the
 * listener needs it. It also overrides three queries while that game type equals
 * Minesettlements.GAMEMODE. Cancellable hooks hand their CallbackInfo or CallbackInfoReturnable to
 * the listener, so the listener decides whether the original call proceeds. Every listener call
 * looks the manager up again through IClientManager.getClientManager(field_3712).
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.manager.listeners.ClassListeners;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public abstract class MultiPlayerGamemodeMixin {
    @Shadow @Final private class_310 field_3712;

    @Shadow @Nullable private class_1934 field_24608;

    @Shadow public abstract class_1934 method_2920();

    @Inject(method = "setGameMode", at = @At("RETURN"))
    public void setLocalMode(class_1934 gameType, CallbackInfo ci) {
        // Fires at RETURN so the listener sees the game type after setGameMode has applied it.
        IClientManager.getClientManager(field_3712).invokeMixinMethod(ClassListeners.Listener.CLIENT_GAMEMODE_SET_OLD, gameType);
    }

    @Inject(method = "attackBlock", at = @At("HEAD"), cancellable = true)
    public void startDestroyBlock(class_2338 blockPos, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        // cir lets the START_BREAK listener cancel attackBlock and set its Boolean result.
        IClientManager.getClientManager(field_3712).invokeMixinMethod(ClassListeners.Listener.CLIENT_GAMEMODE_START_BREAK, blockPos, direction, method_2920(), cir);
    }

    @Inject(method = "setGameModes", at = @At("RETURN"))
    public void setLocalMode(class_1934 to, class_1934 from, CallbackInfo ci) {
        // Parameters arrive as (to, from) but reach the listener as (from, to), so listeners must
        // expect the previous mode first.
        IClientManager.getClientManager(field_3712).invokeMixinMethod(ClassListeners.Listener.CLIENT_GAMEMODE_CHANGE_GAMEMODE, from, to);
    }


    @Inject(method = "interactBlock", at = @At("HEAD"), cancellable = true)
    public void useItemOn(class_746 localPlayer, class_638 clientLevel, class_1268 interactionHand, class_3965 blockHitResult, CallbackInfoReturnable<class_1269> cir) {
        // interactionHand is not forwarded; the listener gets the player, level, hit result,
        // current game type and cir.
        IClientManager.getClientManager(field_3712).invokeMixinMethod(ClassListeners.Listener.CLIENT_GAMEMODE_INTERACT, localPlayer, clientLevel, blockHitResult, method_2920(), cir);
    }

    @Inject(method = "isFlyingLocked", at = @At("HEAD"), cancellable = true)
    public void isAlwaysFlying(CallbackInfoReturnable<Boolean> cir) {
        // In the mod's game mode isFlyingLocked reports true; any other mode keeps the original
        // result.
        if (method_2920() == Minesettlements.GAMEMODE) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "getReachDistance", at = @At("HEAD"), cancellable = true)
    public void getPickRange(CallbackInfoReturnable<Float> cir) {
        if (method_2920() == Minesettlements.GAMEMODE) {
            // Reach becomes 60.0 in the mod's game mode; other modes keep the original value.
            cir.setReturnValue(60.0f);
        }
    }

    @Inject(method = "hasExtendedReach", at = @At("HEAD"), cancellable = true)
    public void far(CallbackInfoReturnable<Boolean> cir) {
        if (method_2920() == Minesettlements.GAMEMODE) {
            // hasExtendedReach reports false in the mod's game mode regardless of the original
            // logic.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "attackEntity", at = @At("HEAD"), cancellable = true)
    public void attack(class_1657 player, class_1297 entity, CallbackInfo ci) {
        // ci lets the ATTACK listener cancel attackEntity.
        IClientManager.getClientManager(field_3712).invokeMixinMethod(ClassListeners.Listener.CLIENT_GAMEMODE_ATTACK, player, entity, method_2920(), ci);

    }
}

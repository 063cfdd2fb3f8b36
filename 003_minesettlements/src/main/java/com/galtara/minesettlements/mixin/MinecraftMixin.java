/*
 * Gives the client object a single IClientManager and routes several client events to it. The
 * manager is created when construction finishes and is exposed through
 * MinesettlementsClient.getClientManager, which other mixins reach by casting the client to that
 * interface. The hasOutline, render and doItemPick hooks each call invokeMixinMethod with their
 * own listener key. They pass the callback on wherever the listener may cancel the call or set its
 * result.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.client.manager.ClientManager;
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.manager.listeners.ClassListeners;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;

import net.minecraft.class_1041;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_327;
import net.minecraft.class_437;
import net.minecraft.class_542;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public abstract class MinecraftMixin implements MinesettlementsClient {

    /**
     * Null until the constructor returns, and assigned only once, in init.
     */
    private IClientManager clientManager;

    @Shadow @Nullable public class_636 field_1761;

    @Shadow @Nullable public class_746 field_1724;

    @Shadow @Final private class_1041 field_1704;

    @Shadow @Final public class_327 field_1772;

    @Shadow public abstract void method_1504(class_1297 entity);

    @Shadow @Nullable public class_239 field_1765;

    @Shadow @Nullable public class_1297 field_1719;

    @Shadow @Final public class_757 field_1773;

    @Shadow @Final public class_312 field_1729;

    private class_310 get() {
        return (class_310) (Object) this;
    }

    /**
     * At the constructor's RETURN the constructor body has already run, so ClientManager receives
     * the client from get() only after construction is done.
     */
    @Inject(method = "<init>", at = @At(value = "RETURN"))
    public void init(class_542 gameConfig, CallbackInfo ci) {
        clientManager = new ClientManager(get());
    }

    @Inject(method = "hasOutline", at = @At("HEAD"), cancellable = true)
    public void glow(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        // Passing cir lets the MINECRAFT_GLOW listener set the outline result for the entity; if
        // it sets no value, the vanilla check runs.
        clientManager.invokeMixinMethod(ClassListeners.Listener.MINECRAFT_GLOW, entity, cir);
    }

    @Inject(method = "render", at = @At("HEAD"))
    public void tick(boolean renderTick, CallbackInfo ci) {
        // Fires at the start of every render call and passes no arguments to the listener.
        clientManager.invokeMixinMethod(ClassListeners.Listener.MINECRAFT_TICK);
    }

    @Inject(method = "doItemPick", at = @At("HEAD"), cancellable = true)
    public void pickBlock(CallbackInfo ci) {
        // Because ci is cancellable, the pick listener can stop the vanilla item pick.
        clientManager.invokeMixinMethod(ClassListeners.Listener.MINECRAFT_PICK_BLOCK, ci);
    }

    @Inject(method = "setScreen", at = @At("RETURN"))
    public void setScreen(class_437 screen, CallbackInfo ci) {
        if (this.clientManager == null) return;
    }

    @Override
    public IClientManager getClientManager() {
        return clientManager;
    }
}

/*
 * Links two client network callbacks of class_634 to the mod through the shadowed client
 * field_3690.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.client.manager.listeners.ClassListeners;
import com.galtara.minesettlements.constants.registry.RegistryItems;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;

import net.minecraft.class_2561;
import net.minecraft.class_2788;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPacketListenerMixin {
    @Shadow @Final private class_310 field_3690;

    /**
     * Runs at HEAD, before the target's own disconnect handling. It casts the client to
     * MinesettlementsClient and invokes the NETWORK_DISCONNECT listeners.
     */
    @Inject(method = "onDisconnected", at = @At("HEAD"))
    public void disconnect(class_2561 reason, CallbackInfo ci) {
        ((MinesettlementsClient) this.field_3690).getClientManager()
                .invokeMixinMethod(ClassListeners.Listener.NETWORK_DISCONNECT);
    }

    /**
     * Runs at RETURN, after the target has processed the packet, so RegistryItems.init runs again
     * on every recipe sync.
     */
    @Inject(method = "onSynchronizeRecipes", at = @At("RETURN"))
    public void syncRecipes(class_2788 packet, CallbackInfo ci) {
        RegistryItems.init(field_3690);
    }
}

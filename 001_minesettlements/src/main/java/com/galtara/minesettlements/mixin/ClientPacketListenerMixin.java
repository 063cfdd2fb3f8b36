/*
 * Hooks the client's packet listener so that disconnecting wipes the client-side settlement data.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;

import net.minecraft.class_2561;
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
    /**
     * The client instance, cast to MinesettlementsClient to reach its ClientSettlement.
     */
    @Shadow @Final private class_310 field_3690;

    /**
     * Injected at HEAD, so the reset happens before the vanilla disconnect handling runs, on every
     * disconnect.
     */
    @Inject(method = "onDisconnect", at = @At("HEAD"))
    public void disconnect(class_2561 component, CallbackInfo ci) {
        ((MinesettlementsClient) field_3690).getClientSettlement().resetData();
    }
}

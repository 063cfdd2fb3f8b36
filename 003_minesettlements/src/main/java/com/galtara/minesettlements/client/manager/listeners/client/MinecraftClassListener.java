/*
 * Implements the client hooks using the clientManager and client held by ClassListener. tick
 * drives per-call HUD and error updates. The other three methods act on the hooked call: they
 * cancel it, reset the selection, or force a true result for selected Civilian entities.
 */
package com.galtara.minesettlements.client.manager.listeners.client;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.manager.listeners.ClassListener;
import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class MinecraftClassListener extends ClassListener implements IMinecraftClassListener {

    public MinecraftClassListener(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    @Override
    public void pickBlock(CallbackInfo ci) {
        // Cancels only while client.field_1761.method_2920() equals the mod's GAMEMODE; in any
        // other mode the hooked call runs unchanged.
        if (client.field_1761.method_2920() == Minesettlements.GAMEMODE)
            ci.cancel();
    }

    @Override
    public void changeScreen(CallbackInfo ci, class_437 screen) {
        // A null screen skips the reset, so only a non-null screen clears the selection, and
        // nothing happens while getSelectionManager returns null.
        if (screen != null && clientManager.getSelectionManager() != null)
            clientManager.getSelectionManager().resetSelection();
    }

    @Override
    public void tick() {
        clientManager.getHud().tick();
        com.galtara.minesettlements.client.renderer.hud.error.Error error = clientManager.getError();
        // The HUD ticks on every call, but the error ticks only when one is set.
        if (error != null)
            error.tick();
    }

    @Override
    public void glow(class_1297 entity, CallbackInfoReturnable<Boolean> ci) {
        // The return value is forced to true only for Civilians selected in the client settlement;
        // for any other entity it is left alone and the hooked result stands.
        if (entity instanceof Civilian civilian && clientManager.getClientSettlement().isCivilianSelected(civilian))
            ci.setReturnValue(true);
    }

}

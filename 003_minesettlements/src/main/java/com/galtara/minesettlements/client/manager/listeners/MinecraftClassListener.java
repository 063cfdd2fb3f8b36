/*
 * Handles general client hooks. It blocks pick-block in the mod's game mode, clears the selection
 * when a screen opens, ticks the HUD, and forces the glow on selected civilians.
 */
package com.galtara.minesettlements.client.manager.listeners;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class MinecraftClassListener extends ClassListener implements IMinecraftClassListener{

    public MinecraftClassListener(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    @Override
    public void pickBlock(CallbackInfo ci) {
        if(client.field_1761.method_2920() == Minesettlements.GAMEMODE) {
            ci.cancel();
        }
    }

    @Override
    public void changeScreen(CallbackInfo ci, class_437 screen) {
        // A null screen leaves the selection alone, and ci is not used here.
        if(screen != null && clientManager.getSelectionManager() != null) {
            clientManager.getSelectionManager().resetSelection();
        }
    }

    @Override
    public void tick() {
        // Runs on every tick in every game mode, so getHud must not return null.
        this.clientManager.getHud().tick();
    }

    @Override
    public void glow(class_1297 entity, CallbackInfoReturnable<Boolean> ci) {
        // Only ever forces true; for any other entity the hooked result is left unchanged.
        if(entity instanceof Civilian civilian && clientManager.getClientSettlement().isCivilianSelected(civilian)) {
            ci.setReturnValue(true);
        }
    }
}

/*
 * Intercepts the escape key in two cases, checked in order. If the client's field_1719 is a
 * Civilian, it calls method_1504 with field_1724 and cancels. Otherwise, if civilians are
 * selected, it clears the selection by passing null and cancels.
 */
package com.galtara.minesettlements.client.manager.listeners;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class KeyBoardClassListener extends ClassListener implements IKeyBoardListener {

    public KeyBoardClassListener(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    @Override
    public void pressESC(CallbackInfo ci) {
        if(this.client.field_1719 instanceof Civilian) {
            this.client.method_1504(this.client.field_1724);
            ci.cancel();
        } else if(clientManager.getClientSettlement().isAnyCivilianSelected()) {
            clientManager.getClientSettlement().setSelectedCivilians(null);
            ci.cancel();
        }
    }
}

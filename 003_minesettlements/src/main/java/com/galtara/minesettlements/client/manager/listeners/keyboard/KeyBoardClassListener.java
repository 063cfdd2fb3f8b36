/*
 * Handles an escape press in two tiers. If client.field_1719 is a Civilian, method_1504 is called
 * with client.field_1724. Otherwise, if any civilian is selected in the client settlement, that
 * selection is cleared. Either branch cancels the press; with neither, it proceeds unchanged.
 */
package com.galtara.minesettlements.client.manager.listeners.keyboard;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.manager.listeners.ClassListener;
import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class KeyBoardClassListener extends ClassListener implements IKeyBoardListener {

    public KeyBoardClassListener(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    @Override
    public void pressESC(CallbackInfo ci) {
        if(client.field_1719 instanceof Civilian) {
            client.method_1504(client.field_1724);
            ci.cancel();
        }
        else if(clientManager.getClientSettlement().isAnyCivilianSelected()) {
            // Passing null clears the selection, and this branch is reached only when field_1719
            // is not a Civilian.
            clientManager.getClientSettlement().setSelectedCivilians(null);
            ci.cancel();
        }
    }
}

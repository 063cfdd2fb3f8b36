/*
 * Runs at the head of key handling. Escape drops the client settlement's civilian selection and
 * consumes the key, but only when a civilian is selected; otherwise Escape goes on to the original
 * handling. Left Shift is tracked in a field and exposed through
 * MinesettlementsKeyboard.isShifting.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsKeyboard;
import com.galtara.minesettlements.settlement.ClientSettlement;

import net.minecraft.class_309;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public class KeyboardMixin implements MinesettlementsKeyboard {

    @Shadow private @Final class_310 field_1678;

    /**
     * Holds only the left Shift key's state; right Shift never changes it.
     */
    private boolean shifting;

    @Inject(method = "keyPress", at = @At("HEAD"), cancellable = true)
    public void press(long pWindowPointer, int pKey, int pScanCode, int pAction, int pModifiers, CallbackInfo ci) {
        if(pKey == GLFW.GLFW_KEY_ESCAPE) {
            MinesettlementsClient client = (MinesettlementsClient) this.field_1678;
            ClientSettlement clientSettlement = client.getClientSettlement();
            // When no civilian is selected the key is not cancelled, so the original Escape
            // handling runs.
            if (clientSettlement.isAnyCivilianSelected()) {
                clientSettlement.setSelectedCivilians(null);
                ci.cancel();
            }
        } else if (pKey == GLFW.GLFW_KEY_LEFT_SHIFT) {
            // Any action other than GLFW_RELEASE, whether press or repeat, sets shifting; only a
            // release clears it.
            boolean released = pAction == GLFW.GLFW_RELEASE;
            if(released)
                this.shifting = false;
            else
                this.shifting = true;
        }
    }

    @Override
    public boolean isShifting() {
        return this.shifting;
    }
}

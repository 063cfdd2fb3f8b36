/*
 * Shows an error string in red, centred horizontally at half the screen height, and clears itself
 * through MinesettlementsClient.setError(null) after enough render calls.
 */
package com.galtara.minesettlements.renderer;

import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.utils.Utils;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;

public class Error {
    private final String error;
    private final class_310 minecraft;
    /**
     * Counts render calls, not time: checks pass from 300 down to 0, so the error clears on the
     * 302nd render.
     */
    private int tick = 300;

    public Error(String error, class_310 minecraft) {
        this.error = error;
        this.minecraft = minecraft;
    }
    public void render(class_4587 poseStack) {
        class_327 font = this.minecraft.field_1772;
        font.method_1729(poseStack, error, Utils.centerGuiX(minecraft.method_22683().method_4486(), font.method_1727(error)), minecraft.method_22683().method_4502() / 2, 0xFF0000);
        if(tick-- < 0)((MinesettlementsClient) minecraft).setError(null);
    }
}

/*
 * Shows a thank-you message centred horizontally a third of the way down the window, with a single
 * button that passes null to method_1507.
 */
package com.galtara.minesettlements.client.screens;

import com.galtara.minesettlements.client.components.ExtendedButton;
import com.galtara.minesettlements.utils.Utils;

import net.minecraft.class_2585;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class PatreonThanksScreen extends class_437 {
    private static final String PATREON_THANKS_MESSAGE = "Thank you for supporting me, I appreciate it!";

    public PatreonThanksScreen() {
        super(new class_2585("Thanks"));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        // The message is drawn after super.method_25394, so it lands on top of anything the super
        // call draws.
        super.method_25394(matrices, mouseX, mouseY, delta);
        int y = this.field_22787.method_22683().method_4502() / 3;
        this.field_22793.method_1729(matrices, PATREON_THANKS_MESSAGE, Utils.centerGuiX(this.field_22787.method_22683().method_4486(), this.field_22793.method_1727(PATREON_THANKS_MESSAGE)), y, 0xffffff);
    }

    @Override
    protected void method_25426() {
        // The button is a sixth of the window wide and a twentieth high, centred horizontally at
        // two thirds of the height. A 1200 by 600 window gives a 200 by 30 button at y 400.
        int width = this.field_22787.method_22683().method_4486() / 6;
        int height = this.field_22787.method_22683().method_4502() / 20;
        this.method_37063(new ExtendedButton(Utils.centerGuiX(this.field_22787.method_22683().method_4486(), width), (int) (this.field_22787.method_22683().method_4502() / 1.5), width, height,
                new class_2585("Back to game"), button -> this.field_22787.method_1507(null)));
    }

    /**
     * As in PatreonScreen, only vOffset is handed on to method_25434.
     */
    public void method_25433(class_4587 matrices, int vOffset) {
        method_25434(vOffset);
    }
}

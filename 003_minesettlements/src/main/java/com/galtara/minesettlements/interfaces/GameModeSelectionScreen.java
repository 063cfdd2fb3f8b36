package com.galtara.minesettlements.interfaces;

import net.minecraft.class_1934;
import net.minecraft.class_2585;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Opened on F3+F4 in place of the vanilla game-mode switcher: one button per game mode, the
 * Settlements mode among them; a click switches to that mode with /gamemode and closes the screen.
 */
public class GameModeSelectionScreen extends class_437 {
    public GameModeSelectionScreen() {
        super(new class_2585("Game Mode Switcher"));
    }

    @Override
    protected void method_25426() {
        class_1934[] modes = class_1934.values();
        int x = this.field_22789 / 2 - modes.length * 40;
        for (int i = 0; i < modes.length; i++) {
            class_1934 mode = modes[i];
            this.method_37063(new class_4185(x + i * 80, this.field_22790 / 2 - 10, 76, 20, new class_2585(mode.method_8381()), button -> {
                this.field_22787.field_1724.method_44099("gamemode " + mode.method_8381());
                this.method_25419();
            }));
        }
    }
}

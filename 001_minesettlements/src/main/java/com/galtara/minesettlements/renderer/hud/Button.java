/*
 * Makes a 40-by-20 textured button from a minesettlements texture, with its hovered image 20
 * pixels lower in a 40-by-40 sheet.
 */
package com.galtara.minesettlements.renderer.hud;

import net.minecraft.class_2960;
import net.minecraft.class_344;
import net.minecraft.class_4185;

public class Button extends class_344 {
    public Button(int x, int y, String path, class_4185.class_4241 onPress) {
        super(x, y, 40, 20, 0, 0, 20, new class_2960("minesettlements", path), 40, 40, onPress);
    }
}

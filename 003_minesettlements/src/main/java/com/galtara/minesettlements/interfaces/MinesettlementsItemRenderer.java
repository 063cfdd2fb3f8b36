/*
 * Declares a callback that draws an item at given coordinates with an alpha value.
 */
package com.galtara.minesettlements.interfaces;

import net.minecraft.class_1799;

public interface MinesettlementsItemRenderer {
    void renderScaledItem(class_1799 item, float alpha, float x, float y);
}

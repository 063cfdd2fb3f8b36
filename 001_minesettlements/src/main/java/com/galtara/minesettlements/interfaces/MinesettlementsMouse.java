/*
 * Reports whether the mouse is over the HUD and whether it is dragging.
 */
package com.galtara.minesettlements.interfaces;

public interface MinesettlementsMouse {
    boolean isOnHud();

    boolean isDragging();
}

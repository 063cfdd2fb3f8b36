/*
 * Exposes a field-of-view value for a partial tick, optionally honoring the setting.
 */
package com.galtara.minesettlements.interfaces;

public interface MinesettlementsGameRenderer {
    double getFov(float partialTicks, boolean useFovSetting);
}

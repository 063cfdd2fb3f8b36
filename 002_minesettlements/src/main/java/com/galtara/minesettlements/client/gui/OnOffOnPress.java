/*
 * Callback that OnOffButton runs on each press, before the button flips its value.
 */
package com.galtara.minesettlements.client.gui;

public interface OnOffOnPress {
    void onPress(OnOffButton button);
}

/*
 * Callback that ValueButton runs on each press; changing the button's value is left to this
 * handler.
 */
package com.galtara.minesettlements.client.gui;

public interface ValueButtonOnPress {

    void onPress(ValueButton button);

}

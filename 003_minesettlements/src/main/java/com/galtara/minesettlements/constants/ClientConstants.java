/*
 * Shared client-side color values, kept as public non-final statics, so any code can reassign
 * them.
 */
package com.galtara.minesettlements.constants;

public class ClientConstants {
    public static int DEFAULT_TEXT_COLOR = 0xffffff;
    public static int BUTTON_OFF_COLOR = 0xA0A0A0;
}

/*
 * Lets callers ask the keyboard handler whether shift is held.
 */
package com.galtara.minesettlements.interfaces;

public interface MinesettlementsKeyboard {
    boolean isShifting();
}

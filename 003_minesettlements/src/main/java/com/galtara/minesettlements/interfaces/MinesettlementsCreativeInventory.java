/*
 * Lets a creative inventory screen be told to select a tab; no tab is passed.
 */
package com.galtara.minesettlements.interfaces;

public interface MinesettlementsCreativeInventory {
   void setSelectedTab();
}

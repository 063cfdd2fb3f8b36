/*
 * Attaches a CivilianInterface to a server player; EventHandler clears it with null on shutdown.
 */
package com.galtara.minesettlements.interfaces;

import com.galtara.minesettlements.renderer.CivilianInterface;

public interface MinesettlementsServerPlayer {
    void setCivilianInterface(CivilianInterface civilianInterface);
    CivilianInterface getCivilianInterface();
}

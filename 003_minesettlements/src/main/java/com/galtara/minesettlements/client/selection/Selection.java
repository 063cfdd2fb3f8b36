/*
 * Passes the start position to the subclass's selectStartPos during construction.
 */
package com.galtara.minesettlements.client.selection;

import net.minecraft.class_2338;

public abstract class Selection implements ISelection {

    public Selection(class_2338 start) {
        this.selectStartPos(start);
    }
}

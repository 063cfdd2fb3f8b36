/*
 * A mutable holder for a single class_243 value, which stays null until setVec is called.
 */
package com.galtara.minesettlements.components;

import net.minecraft.class_243;

public class PlayerOpenScreen {
    private class_243 vec;

    public class_243 getVec() {
        return vec;
    }

    public void setVec(class_243 vec) {
        this.vec = vec;
    }
}

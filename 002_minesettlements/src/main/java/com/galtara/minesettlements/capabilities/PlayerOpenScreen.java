/*
 * Holds one value of type class_243, which is null until setVec is called.
 */
package com.galtara.minesettlements.capabilities;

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

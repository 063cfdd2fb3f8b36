package com.galtara.minesettlements.capabilities;

import net.minecraft.world.phys.Vec3;

/**
 * Holds a single Vec3, which is null until setVec is called.
 */
public class PlayerOpenScreen {
    private Vec3 vec;

    public Vec3 getVec() {
        return vec;
    }

    public void setVec(Vec3 vec) {
        this.vec = vec;
    }
}

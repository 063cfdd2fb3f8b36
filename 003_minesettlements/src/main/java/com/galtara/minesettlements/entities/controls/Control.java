package com.galtara.minesettlements.entities.controls;

import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_1937;

/**
 * Base for per-tick civilian actions. The world comes from civilian.field_6002 once, at
 * construction.
 */
public abstract class Control {

    protected final Civilian civilian;
    protected final class_1937 world;

    public Control(Civilian civilian) {
        this.civilian = civilian;
        this.world = civilian.field_6002;
    }

    public abstract boolean finished();
    public abstract void tick();

    public boolean blockOtherControls() {
        return true;
    }

}

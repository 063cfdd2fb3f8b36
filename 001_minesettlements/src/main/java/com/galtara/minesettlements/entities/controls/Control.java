/*
 * Base for per-tick civilian tasks: subclasses report finished() and work in tick(), and
 * ControlSelector reads blockOtherControls to decide whether controls after this one also tick.
 */
package com.galtara.minesettlements.entities.controls;

import com.galtara.minesettlements.entities.Civilian;

import net.minecraft.class_1937;

public abstract class Control {
    protected final Civilian civilian;
    protected final class_1937 level;

    public Control(Civilian civilian) {
        this.civilian = civilian;
        this.level = civilian.field_6002;
    }

    public abstract boolean finished();
    public abstract void tick();

    public boolean blockOtherControls() {
        return true;
    }
}

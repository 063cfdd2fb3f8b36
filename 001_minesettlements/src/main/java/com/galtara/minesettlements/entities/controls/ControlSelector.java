/*
 * Ticks controls in list order, skipping finished ones and stopping after the first unfinished
 * control that blocks others.
 */
package com.galtara.minesettlements.entities.controls;

import java.util.ArrayList;
import java.util.List;

public class ControlSelector {
    private final List<Control> controls = new ArrayList<>();

    public void addControl(int priority, Control control) {
        // List.add inserts and shifts later entries, so priority must lie between 0 and the
        // current size.
        this.controls.add(priority, control);
    }

    public void tick() {
        for(Control control : controls) {
            if(control.finished())
                continue;
            control.tick();
            if(control.blockOtherControls())
                return;
        }
    }
    public Control getControl(int i) {
        return controls.get(i);
    }
}

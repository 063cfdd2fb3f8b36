/*
 * A two-state toggle button whose label is falseComponent or trueComponent, matching its boolean
 * value. A press runs the handler first, so the handler sees the value from before the flip.
 * changeValue then inverts the value and swaps the label. When updateActive was set, it also
 * copies the new value into field_22763, for example turning it from true to false.
 */
package com.galtara.minesettlements.client.gui;

import com.galtara.minesettlements.utils.Tuple;

import net.minecraft.class_2585;
import net.minecraft.class_4185;

public class OnOffButton extends class_4185 {
    private final Tuple<String, String> components;
    private boolean val;
    private final OnOffOnPress press;
    private final boolean updateActivate;

    public OnOffButton(int xPos, int yPos, int width, int height, String falseComponent, String trueComponent, boolean initialValue, boolean updateActive,OnOffOnPress handler) {
        // The superclass press action is left empty because method_25306 is overridden instead.
        super(xPos, yPos, width, height, new class_2585(initialValue ? trueComponent : falseComponent), button -> {});
        val = initialValue;
        updateActivate = updateActive;
        press = handler;
        if(updateActive) {
            this.field_22763 = initialValue;
        }
        components = new Tuple<>(falseComponent, trueComponent);
    }

    @Override
    public void method_25306() {
        press.onPress(this);
        changeValue();
    }

    public void changeValue() {
        val = !val;
        this.method_25355(new class_2585(val ? components.getB() : components.getA()));
        if(updateActivate)this.field_22763 = val;
    }

    public boolean getVal() {
        return val;
    }

}

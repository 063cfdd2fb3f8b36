/*
 * Provides a two-state button whose label switches between the first string (false) and the second
 * (true). A press calls the handler while the old state is still in place, then flips the state
 * and the label.
 */
package com.galtara.minesettlements.client.gui;

import com.galtara.minesettlements.utils.Tuple;

import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.client.gui.widget.ExtendedButton;

public class OnOffButton extends ExtendedButton {

    private final Tuple<String, String> components;
    private boolean val;
    private final OnOffOnPress press;
    private final boolean updateActivate;

    public OnOffButton(int xPos, int yPos, int width, int height, String component1, String component2, boolean initialValue, boolean updateActivate, OnOffOnPress handler) {
        // The base press action is empty because the press method is overridden below; the label
        // starts as component2 when initialValue is true.
        super(xPos, yPos, width, height, new TextComponent(initialValue ? component2 : component1), (b) -> {});
        this.val = initialValue;
        this.updateActivate = updateActivate;
        this.press = handler;
        // With updateActivate set, f_93623_ mirrors the value, here and after every flip in
        // changeValue.
        if(updateActivate) this.f_93623_ = initialValue;
        components = new Tuple<>(component1, component2);
    }

    @Override
    public void m_5691_() {
        // The handler runs before the flip, so getVal inside onPress returns the value from before
        // this press; a handler that also calls changeValue makes one press flip twice.
        press.onPress(this);
        changeValue();
    }

    public void changeValue() {
        val = !val;
        this.m_93666_(new TextComponent(val ? components.getB() : components.getA()));
        if(updateActivate) this.f_93623_ = this.val;
    }

    public boolean getVal() {
        return val;
    }
}

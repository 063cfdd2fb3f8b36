/*
 * Provides a button that shows the text mapped to its current value and sets f_93623_ to whether
 * that value is among the active values. A press only calls the handler and leaves the value
 * unchanged, so the handler picks the next value and applies it with setValue.
 */
package com.galtara.minesettlements.client.gui;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.client.gui.widget.ExtendedButton;

public class ValueButton extends ExtendedButton {

    private Object value;
    private List<Object> activeValues;
    private final ValueButtonOnPress press;
    private final Map<Object, String> texts;

    public ValueButton(int xPos, int yPos, int width, int height, Object initialValue, Map<Object, String> text, ValueButtonOnPress handler, Object... activeValues) {
        // The text map is read directly with no default, so initialValue is expected to be one of
        // its keys.
        super(xPos, yPos, width, height, new TextComponent(text.get(initialValue)), b -> {});
        this.value = initialValue;
        this.press = handler;
        this.texts = text;
        // Stream.toList gives an unmodifiable list. Membership uses equals, so an Integer 1 and a
        // Long 1 count as different values.
        this.activeValues = Arrays.stream(activeValues).toList();
        this.f_93623_ = this.activeValues.contains(initialValue);
    }

    public void setValue(Object value) {
        this.value = value;
        this.m_93666_(new TextComponent(texts.get(value)));
        this.f_93623_ = activeValues.contains(value);
    }

    public Object getValue() {
        return value;
    }

    @Override
    public void m_5691_() {
        press.onPress(this);
    }
}

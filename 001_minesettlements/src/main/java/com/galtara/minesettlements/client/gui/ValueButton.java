/*
 * A button that holds any value and takes its label from the text map. It is enabled through
 * field_22763 only while the value is among the activeValues fixed at construction. A press only
 * calls the handler. The value changes solely through setValue, which updates the label and the
 * enabled state together.
 */
package com.galtara.minesettlements.client.gui;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2585;
import net.minecraft.class_4185;

public class ValueButton extends class_4185 {
    private Object value;
    private List<Object> activeValues;
    private final ValueButtonOnPress press;
    private final Map<Object, String> texts;
    public ValueButton(int xPos, int yPos, int width, int height, Object initialValue, Map<Object, String> text,ValueButtonOnPress press, Object... activeValues) {
        super(xPos, yPos, width, height, new class_2585(text.get(initialValue)), button -> {});
        value = initialValue;
        this.press = press;
        texts = text;
        // For example, with activeValues (1, 2) an initial value of 3 sets field_22763 to false,
        // and a later setValue(2) sets it back to true.
        this.activeValues = Arrays.stream(activeValues).toList();
        this.field_22763 = this.activeValues.contains(initialValue);
    }

    public void setValue(Object value) {
        this.value = value;
        method_25355(new class_2585(texts.get(value)));
        this.field_22763 = activeValues.contains(value);
    }

    public Object getValue() {
        return value;
    }

    @Override
    public void method_25306() {
        press.onPress(this);
    }

}

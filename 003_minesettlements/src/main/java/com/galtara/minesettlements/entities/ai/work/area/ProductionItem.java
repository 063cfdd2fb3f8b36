/*
 * Pairs a display class_1799 with a text label for a work area's display items, writing and
 * reading both in the same order.
 */
package com.galtara.minesettlements.entities.ai.work.area;

import com.galtara.minesettlements.interfaces.BufferWritable;

import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class ProductionItem implements BufferWritable<ProductionItem> {
    private class_1799 display = null;
    private String text = null;

    /**
     * Ignores the buffer and leaves both fields null; fromBytes does the reading.
     */
    public ProductionItem(class_2540 buf) { }

    public ProductionItem(class_1799 display, String text) {
        this.display = display;
        this.text = text;
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10793(display);
        buf.method_10814(text);
    }

    @Override
    public ProductionItem fromBytes(class_2540 buf) {
        // Returns a new instance rather than filling this one, so callers must use the return
        // value.
        return new ProductionItem(buf.method_10819(), buf.method_19772());
    }

    public class_1799 getDisplay() {
        return display;
    }

    public String getText() {
        return text;
    }
}

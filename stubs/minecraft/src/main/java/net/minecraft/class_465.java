package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft's HandledScreen: a screen of slots; a click on a slot picks its stack up. */
public abstract class class_465<T extends class_1703> extends class_437 {
    protected T field_2797;  // handler
    protected int field_2792 = 176;  // backgroundWidth
    protected int field_2779 = 166;  // backgroundHeight
    protected int field_2776;  // x
    protected int field_2800;  // y
    protected int field_25267 = 8;  // titleX
    protected int field_25268 = 6;  // titleY
    protected final Set<class_1735> field_2793 = new HashSet<>();  // cursorDragSlots

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {  // init
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    public T method_17577() { return field_2797; }  // getScreenHandler

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {  // render
        method_2389(matrices, delta, mouseX, mouseY);
        super.method_25394(matrices, mouseX, mouseY, delta);
        for (class_1735 slot : field_2797.field_7761) {
            if (!slot.method_7681()) continue;
            field_22788.method_27953(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
            field_22788.method_4022(field_22793, slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872, null);
        }
        method_2388(matrices, mouseX, mouseY);
    }

    @Override
    public boolean method_25402(double x, double y, int button) {  // mouseClicked
        if (super.method_25402(x, y, button)) return true;
        for (int i = 0; i < field_2797.field_7761.size(); i++) {
            class_1735 slot = field_2797.field_7761.get(i);
            double sx = field_2776 + slot.field_7873, sy = field_2800 + slot.field_7872;
            if (x >= sx - 1 && x < sx + 17 && y >= sy - 1 && y < sy + 17) {
                method_2383(slot, i, button, class_1713.field_7790);
                return true;
            }
        }
        return false;
    }

    /** A click on a slot: its stack goes onto the cursor. */
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {  // onMouseClick
        // The slot keeps its stack, since only a copy goes to the cursor, and button, slot id and
        // action type are ignored; Minecraft passes the click to the interaction manager instead.
        field_2797.method_34254(slot.method_7677().method_7972());
    }

    /**
     * Draws no tooltip here; Minecraft shows the hovered slot's item tooltip.
     */
    public void method_2380(class_4587 matrices, int x, int y) { }  // drawMouseoverTooltip
    protected void method_2388(class_4587 matrices, int mouseX, int mouseY) { field_22793.method_30883(matrices, field_22785, field_25267, field_25268, 0x404040); }  // drawForeground
    protected abstract void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY);  // drawBackground
}

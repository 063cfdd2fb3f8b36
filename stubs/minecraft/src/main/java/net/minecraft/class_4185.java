package net.minecraft;

/** Stand-in for net/minecraft/client/gui/widget/ButtonWidget. */
public class class_4185 extends class_4264 {
    protected final class_4185.class_4241 field_22767;
    public class_4185(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) { this(x, y, width, height, message, onPress, null); }
    /**
     * The tooltip supplier is dropped here, so it is never called, unlike in Minecraft.
     */
    public class_4185(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress, class_4185.class_5316 tooltip) { super(x, y, width, height, message); this.field_22767 = onPress; }
    @Override public void method_25306() { field_22767.onPress(this); }  // onPress

    /** Stand-in for PressAction. */
    public static interface class_4241 {
        void onPress(class_4185 button);
    }
    /** Stand-in for TooltipSupplier. */
    public static interface class_5316 {
        void onTooltip(class_4185 button, class_4587 matrices, int mouseX, int mouseY);
    }
}

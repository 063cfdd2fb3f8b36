package net.minecraft;

/** Stand-in for net/minecraft/client/gui/widget/ElementListWidget. */
public abstract class class_4265<E extends class_4265.class_4266<E>> extends class_350<E> {
    public class_4265(class_310 client, int width, int height, int top, int bottom, int itemHeight) { super(client, width, height, top, bottom, itemHeight); }
    /** Stand-in for Entry. */
    public static abstract class class_4266<E extends class_4265.class_4266<E>> extends class_350.class_351<E> implements class_4069 {
        /**
         * Both give null here; Minecraft returns the entry's selectable and focused children.
         */
        public java.util.List method_37025() { return null; }  // selectableChildren
        public class_364 method_25399() { return null; }  // getFocused
    }
}

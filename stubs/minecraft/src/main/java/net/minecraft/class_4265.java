package net.minecraft;

/** Stand-in for net/minecraft/client/gui/widget/ElementListWidget. */
public abstract class class_4265<E extends class_4265.class_4266<E>> extends class_350<E> {
    /** Stand-in for Entry. */
    public static abstract class class_4266<E extends class_4265.class_4266<E>> extends class_350.class_351<E> {
        public java.util.List method_37025() { return null; }  // selectableChildren
    }
}

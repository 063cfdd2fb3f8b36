package net.minecraft;

/** Stand-in for net/minecraft/screen/ScreenHandlerType. */
public class class_3917<T extends class_1703> {
    /**
     * The factory is dropped here, so no handler can be created from it.
     */
    public class_3917(class_3917.class_3918<T> factory) { }
    /** Stand-in for Factory. */
    public static interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}

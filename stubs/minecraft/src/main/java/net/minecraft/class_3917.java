package net.minecraft;

/** Stand-in for net/minecraft/screen/ScreenHandlerType. */
public class class_3917<T extends class_1703> {
    /** Stand-in for Factory. */
    public static interface class_3918<T extends class_1703> {
    }
}

package net.minecraft;

/** Stand-in for Minecraft's Bootstrap: registers the vanilla blocks and items (air first) before anything else. */
public class class_2966 {
    private static boolean initialized;

    public static synchronized void method_12851() {  // initialize
        if (initialized) return;
        initialized = true;
        class_2246.field_10124.hashCode();
        class_1802.field_8162.hashCode();
    }
}

package net.minecraft;

/** Stand-in for net/minecraft/client/gui/screen/ingame/HandledScreens. */
public class class_3929 {
    public static void method_17542(class_3917 arg0, class_3929.class_3930 arg1) {  }  // register
    /** Stand-in for Provider. */
    public static class class_3930 {
    }
}

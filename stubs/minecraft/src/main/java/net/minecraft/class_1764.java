package net.minecraft;

/** Stand-in for net/minecraft/item/CrossbowItem. */
public class class_1764 extends class_1792 {
    public class_1764(class_1792.class_1793 settings) { super(settings); }
    /**
     * Always false; Minecraft reads the stack's Charged tag.
     */
    public static boolean method_7781(class_1799 arg0) { return false; }  // isCharged
}

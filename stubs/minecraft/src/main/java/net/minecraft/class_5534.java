package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/FuzzyTargeting. */
public class class_5534 {
    /**
     * Always null here; Minecraft gives null only when no position is found.
     */
    public static class_243 method_31534(class_1314 arg0, int arg1, int arg2, class_243 arg3) { return null; }  // findFrom
}

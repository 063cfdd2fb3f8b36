package net.minecraft;

/** Stand-in for net/minecraft/loot/context/LootContext. */
public class class_47 {
    /** Stand-in for Builder. */
    public static class class_48 {
        public final class_3218 world;
        public class_48(class_3218 world) { this.world = world; }
        // The stand-in's drops depend on the block alone, so the parameters and luck are not kept.
        public class_47.class_48 method_303(float arg0) { return this; }  // luck
        public class_47.class_48 method_312(class_169 arg0, Object arg1) { return this; }  // parameter
    }
}

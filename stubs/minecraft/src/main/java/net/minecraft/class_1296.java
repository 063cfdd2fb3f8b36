package net.minecraft;

/** Stand-in for net/minecraft/entity/passive/PassiveEntity. */
public abstract class class_1296 extends class_1314 {
    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }
    /**
     * Returns null here, where the game declares it abstract.
     */
    public class_1296 method_5613(class_3218 arg0, class_1296 arg1) { return null; }  // createChild
}

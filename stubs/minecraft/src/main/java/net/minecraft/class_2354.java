package net.minecraft;

/** Stand-in for net/minecraft/block/FenceBlock. */
public class class_2354 extends class_2248 {
    public class_2354(class_4970.class_2251 settings) { super(settings); }
    /**
     * Always false here; the game checks the neighbour.
     */
    public boolean method_10184(class_2680 arg0, boolean arg1, class_2350 arg2) { return false; }  // canConnect
}

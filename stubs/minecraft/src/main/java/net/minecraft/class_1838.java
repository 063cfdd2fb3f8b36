package net.minecraft;

/** Stand-in for net/minecraft/item/ItemUsageContext. */
public class class_1838 {
    /**
     * Stores nothing, so each getter below gives null or 0.
     */
    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) { }
    public class_1657 method_8036() { return null; }  // getPlayer
    public class_1799 method_8041() { return null; }  // getStack
    public class_2350 method_8042() { return null; }  // getPlayerFacing
    public float method_8044() { return 0; }  // getPlayerYaw
    public class_1937 method_8045() { return null; }  // getWorld
}

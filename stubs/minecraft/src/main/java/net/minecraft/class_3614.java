package net.minecraft;

/** Stand-in for net/minecraft/block/Material. */
public class class_3614 {
    public static class_3614 field_15932;  // WOOD
    public boolean method_15797() { return false; }  // isLiquid
    public boolean method_15799() { return false; }  // isSolid
    public boolean method_15800() { return false; }  // isReplaceable
}

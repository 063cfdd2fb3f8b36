package net.minecraft;

/** Stand-in for net/minecraft/entity/damage/DamageSource. */
public class class_1282 {
    public static class_1282 method_5511(class_1309 arg0) { return null; }  // mob
    public class_1297 method_5529() { return null; }  // getAttacker
}

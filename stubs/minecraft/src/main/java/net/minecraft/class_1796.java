package net.minecraft;

/** Stand-in for net/minecraft/entity/player/ItemCooldownManager. */
public class class_1796 {
    public float method_7905(class_1792 arg0, float arg1) { return 0; }  // getCooldownProgress
}

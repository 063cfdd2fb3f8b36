package net.minecraft;

/** Stand-in for net/minecraft/entity/effect/StatusEffectInstance. */
public class class_1293 {
    public int method_5578() { return 0; }  // getAmplifier
}

package net.minecraft;

/** Stand-in for net/minecraft/entity/damage/EntityDamageSource. */
public class class_1285 extends class_1282 {
}

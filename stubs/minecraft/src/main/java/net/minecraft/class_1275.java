package net.minecraft;

/** Stand-in for net/minecraft/util/Nameable. */
public interface class_1275 {
    default boolean method_16914() { return false; }  // hasCustomName
    default class_2561 method_5476() { return null; }  // getDisplayName
    default class_2561 method_5797() { return null; }  // getCustomName
}

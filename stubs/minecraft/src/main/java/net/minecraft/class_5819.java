package net.minecraft;

/** Stand-in for net/minecraft/util/math/random/Random. */
public class class_5819 {
}

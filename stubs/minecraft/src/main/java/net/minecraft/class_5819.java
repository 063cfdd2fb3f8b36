package net.minecraft;

/** Stand-in for net/minecraft/util/math/random/Random; 1.18 code calls java.util.Random's own methods on it. */
public class class_5819 extends java.util.Random {
}

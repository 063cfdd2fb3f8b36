package net.minecraft;

/** Stand-in for net/minecraft/util/math/Quaternion. */
public class class_1158 {
}

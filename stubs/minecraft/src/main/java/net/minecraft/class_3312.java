package net.minecraft;

/** Stand-in for net/minecraft/util/UserCache. */
public class class_3312 {
}

package net.minecraft;

/** Stand-in for net/minecraft/state/property/EnumProperty. */
public class class_2754 {
}

package net.minecraft;

/** Stand-in for net/minecraft/state/property/DirectionProperty. */
public class class_2753 {
}

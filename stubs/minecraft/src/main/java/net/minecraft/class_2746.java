package net.minecraft;

/** Stand-in for net/minecraft/state/property/BooleanProperty. */
public class class_2746 {
}

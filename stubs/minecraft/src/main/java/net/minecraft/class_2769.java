package net.minecraft;

/** Stand-in for net/minecraft/state/property/Property. */
public abstract class class_2769<T extends Comparable<T>> {
}

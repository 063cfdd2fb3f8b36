package net.minecraft;

/** Stand-in for net/minecraft/entity/data/TrackedData. */
public class class_2940<T> {
}

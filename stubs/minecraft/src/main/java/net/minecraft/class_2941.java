package net.minecraft;

/** Stand-in for net/minecraft/entity/data/TrackedDataHandler. */
public interface class_2941<T> {
}

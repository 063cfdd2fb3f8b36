package net.minecraft;

/** Stand-in for net/minecraft/tag/TagKey. */
public class class_6862<T> {
}

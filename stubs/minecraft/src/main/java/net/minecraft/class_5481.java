package net.minecraft;

/** Stand-in for net/minecraft/text/OrderedText. */
public interface class_5481 {
}

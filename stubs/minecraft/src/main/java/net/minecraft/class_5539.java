package net.minecraft;

/** Stand-in for net/minecraft/world/HeightLimitView. */
public interface class_5539 {
}

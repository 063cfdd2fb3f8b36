package net.minecraft;

/** Stand-in for net/minecraft/world/HeightLimitView. */
public class class_5539 {
}

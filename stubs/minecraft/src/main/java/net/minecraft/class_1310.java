package net.minecraft;

/** Stand-in for net/minecraft/entity/EntityGroup. */
public class class_1310 {
}

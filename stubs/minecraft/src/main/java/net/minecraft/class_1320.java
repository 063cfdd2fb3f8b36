package net.minecraft;

/** Stand-in for net/minecraft/entity/attribute/EntityAttribute. */
public class class_1320 {
}

package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/pathing/LandPathNodeMaker. */
public class class_14 extends class_8 {
}

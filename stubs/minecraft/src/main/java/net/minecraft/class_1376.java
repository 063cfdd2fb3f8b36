package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/goal/LookAroundGoal. */
public class class_1376 extends class_1352 {
}

package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/goal/LookAtEntityGoal. */
public class class_1361 extends class_1352 {
}

package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/goal/EscapeDangerGoal. */
public class class_1374 extends class_1352 {
}

package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/goal/TrackTargetGoal. */
public abstract class class_1405 extends class_1352 {
    public class_1308 field_6660;  // mob
}

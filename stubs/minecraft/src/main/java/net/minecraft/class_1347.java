package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/goal/SwimGoal. */
public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) { }
}

package net.minecraft;

/** Stand-in for net/minecraft/entity/ai/goal/ActiveTargetGoal. */
public class class_1400<T extends class_1309> extends class_1405 {
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) { }
}

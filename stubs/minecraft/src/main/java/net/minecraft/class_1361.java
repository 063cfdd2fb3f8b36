package net.minecraft;

/** Stand-in for Minecraft's LookAtEntityGoal: never starts in the stand-in world (no water, no wandering or looking around). */
public class class_1361 extends class_1352 {
    @Override public boolean method_6264() { return false; }  // canStart
    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) { }
}

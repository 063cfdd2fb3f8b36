package net.minecraft;

/** Stand-in for Minecraft's WanderAroundFarGoal: never starts in the stand-in world (no water, no wandering or looking around). */
public class class_1394 extends class_1352 {
    @Override public boolean method_6264() { return false; }  // canStart
    public class_1394(class_1314 mob, double speed, float probability) { }
}

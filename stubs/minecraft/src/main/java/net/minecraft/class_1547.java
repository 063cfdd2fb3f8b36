package net.minecraft;

/** Stand-in for net/minecraft/entity/mob/AbstractSkeletonEntity. */
public abstract class class_1547 extends class_1588 {
    /**
     * Adds no goals, unlike Minecraft's skeletons, which register wander, look and target goals.
     */
    @Override protected void method_5959() { }  // initGoals
    protected class_1547(class_1299<? extends class_1547> type, class_1937 world) { super(type, world); }
}

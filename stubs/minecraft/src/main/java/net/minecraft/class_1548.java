package net.minecraft;

/** Stand-in for net/minecraft/entity/mob/CreeperEntity. */
public class class_1548 extends class_1588 {
    /**
     * Adds no goals, unlike Minecraft's creeper, which registers swell, wander and target goals.
     */
    @Override protected void method_5959() { }  // initGoals
    public class_1548(class_1299<? extends class_1548> type, class_1937 world) { super(type, world); }
}

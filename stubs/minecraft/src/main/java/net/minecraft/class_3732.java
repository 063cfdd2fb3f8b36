package net.minecraft;

/** Stand-in for net/minecraft/entity/mob/PatrolEntity. */
public abstract class class_3732 extends class_1588 {
    /**
     * Adds no goals here; Minecraft adds a patrol goal.
     */
    @Override protected void method_5959() { }  // initGoals
    protected class_3732(class_1299<? extends class_3732> type, class_1937 world) { super(type, world); }
}

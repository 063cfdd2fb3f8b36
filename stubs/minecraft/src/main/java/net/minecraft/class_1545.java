package net.minecraft;

/** Stand-in for net/minecraft/entity/mob/BlazeEntity. */
public class class_1545 extends class_1588 {
    /**
     * Adds no goals, unlike Minecraft's blaze, which registers attack, wander and target goals.
     */
    @Override protected void method_5959() { }  // initGoals
    public class_1545(class_1299<? extends class_1545> type, class_1937 world) { super(type, world); }
}

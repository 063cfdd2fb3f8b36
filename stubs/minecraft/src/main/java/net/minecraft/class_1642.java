package net.minecraft;

/** Stand-in for net/minecraft/entity/mob/ZombieEntity. */
public class class_1642 extends class_1588 {
    @Override protected void method_5959() { }  // initGoals
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }
}

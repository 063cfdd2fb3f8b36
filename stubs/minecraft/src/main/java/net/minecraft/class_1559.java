package net.minecraft;

/** Stand-in for net/minecraft/entity/mob/EndermiteEntity. */
public class class_1559 extends class_1588 {
    /**
     * Adds no goals, unlike Minecraft's endermite, which registers attack and wander goals.
     */
    @Override protected void method_5959() { }  // initGoals
    public class_1559(class_1299<? extends class_1559> type, class_1937 world) { super(type, world); }
}

package net.minecraft;

/** Stand-in for net/minecraft/entity/mob/SpiderEntity. */
public class class_1628 extends class_1588 {
    /**
     * Adds no goals, unlike Minecraft's spider, which registers pounce, attack and target goals.
     */
    @Override protected void method_5959() { }  // initGoals
    public class_1628(class_1299<? extends class_1628> type, class_1937 world) { super(type, world); }
}

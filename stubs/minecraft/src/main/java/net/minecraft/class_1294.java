package net.minecraft;

/** Stand-in for net/minecraft/entity/effect/StatusEffects. */
public class class_1294 {
    /**
     * Every field here stays null, where the game's hold registered effects.
     */
    public static class_1291 field_5899;
    public static class_1291 field_5901;
    public static class_1291 field_5917;
    public static class_1291 field_5920;
    public static class_1291 field_5924;
}

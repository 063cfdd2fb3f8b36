package net.minecraft;

/** Stand-in for net/minecraft/world/biome/BiomeKeys. */
public class class_1972 {
    /**
     * All five stay null here.
     */
    public static class_5321 field_35112;
    public static class_5321 field_9409;
    public static class_5321 field_9412;
    public static class_5321 field_9414;
    public static class_5321 field_9475;
}

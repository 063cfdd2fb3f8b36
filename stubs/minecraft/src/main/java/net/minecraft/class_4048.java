package net.minecraft;

/** Stand-in for net/minecraft/entity/EntityDimensions. */
public class class_4048 {
    /**
     * Keeps no sizes here; Minecraft stores them.
     */
    public class_4048(float width, float height, boolean fixed) { }
}

package net.minecraft;

/** Stand-in for net/minecraft/fluid/Fluids. */
public class class_3612 {
    public static class_3611 field_15906;
    public static class_3609 field_15910;  // WATER
}

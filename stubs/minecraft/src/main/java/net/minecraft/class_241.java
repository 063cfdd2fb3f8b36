package net.minecraft;

/** Stand-in for net/minecraft/util/math/Vec2f. */
public class class_241 {
    public float field_1342;  // y
    public float field_1343;  // x
}

package net.minecraft;

/** Stand-in for net/minecraft/tag/FluidTags. */
public class class_3486 {
    public static class_6862 field_15517;
}

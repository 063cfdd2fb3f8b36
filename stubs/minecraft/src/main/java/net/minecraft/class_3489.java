package net.minecraft;

/** Stand-in for net/minecraft/tag/ItemTags. */
public class class_3489 {
    public static class_6862 field_15528;
}

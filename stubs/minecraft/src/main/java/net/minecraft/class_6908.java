package net.minecraft;

/** Stand-in for net/minecraft/tag/BiomeTags. */
public class class_6908 {
    public static class_6862 field_36517;
}

package net.minecraft;

/** Stand-in for Minecraft's BiomeTags. */
public class class_6908 {
    public static final class_6862<class_1959> field_36517 = class_6862.of("is_forest");  // IS_FOREST
}

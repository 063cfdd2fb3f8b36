package net.minecraft;

/** Stand-in for net/minecraft/util/WorldSavePath. */
public class class_5218 {
    public static class_5218 field_24188;  // ROOT
}

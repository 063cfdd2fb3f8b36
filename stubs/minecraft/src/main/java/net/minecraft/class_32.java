package net.minecraft;

/** Stand-in for net/minecraft/world/level/storage/LevelStorage. */
public class class_32 {
    /** Stand-in for Session. */
    public static class class_5143 {
    }
}

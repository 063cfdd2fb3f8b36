package net.minecraft;

/** Stand-in for net/minecraft/server/WorldGenerationProgressListener. */
public interface class_3949 {
}

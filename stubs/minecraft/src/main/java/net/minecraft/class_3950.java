package net.minecraft;

/** Stand-in for net/minecraft/server/WorldGenerationProgressListenerFactory. */
public interface class_3950 {
}

package net.minecraft;

/** Stand-in for net/minecraft/world/WorldAccess. */
public interface class_1936 extends class_4538, class_1945, class_1924 {
    /**
     * Both return null here.
     */
    default class_5217 method_8401() { return null; }  // getLevelProperties
    default net.minecraft.server.MinecraftServer method_8503() { return null; }  // getServer
}

package net.minecraft;

/** Stand-in for net/minecraft/world/ServerWorldAccess. */
public interface class_5425 extends class_1936 {
}

package net.minecraft;

/** Stand-in for net/minecraft/server/network/ServerPlayNetworkHandler. */
public class class_3244 implements class_5629 {
}

package net.minecraft;

/** Stand-in for net/minecraft/client/render/Shader. */
public class class_5944 {
}

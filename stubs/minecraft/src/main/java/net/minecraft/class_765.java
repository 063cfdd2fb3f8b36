package net.minecraft;

/** Stand-in for net/minecraft/client/render/LightmapTextureManager. */
public class class_765 {
}

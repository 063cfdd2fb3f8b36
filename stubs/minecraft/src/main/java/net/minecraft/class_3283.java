package net.minecraft;

/** Stand-in for net/minecraft/resource/ResourcePackManager. */
public class class_3283 {
}

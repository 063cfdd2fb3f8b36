package net.minecraft;

/** Stand-in for net/minecraft/client/RunArgs. */
public class class_542 {
}

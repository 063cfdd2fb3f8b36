package net.minecraft;

/** Stand-in for net/minecraft/server/SaveLoader. */
public class class_6904 {
}

package net.minecraft;

/** Stand-in for net/minecraft/util/ApiServices. */
public class class_7497 {
}

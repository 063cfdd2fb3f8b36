package net.minecraft;

/** Stand-in for net/minecraft/util/crash/CrashException. */
public class class_148 {
}

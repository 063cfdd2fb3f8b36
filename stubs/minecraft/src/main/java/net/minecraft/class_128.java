package net.minecraft;

/** Stand-in for net/minecraft/util/crash/CrashReport. */
public class class_128 {
    /**
     * Returns null, where the game builds a report.
     */
    public static class_128 method_560(Throwable arg0, String arg1) { return null; }  // create
    public class_129 method_562(String arg0) { return null; }  // addElement
}

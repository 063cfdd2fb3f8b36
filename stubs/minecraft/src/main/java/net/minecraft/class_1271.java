package net.minecraft;

/** Stand-in for net/minecraft/util/TypedActionResult. */
public class class_1271<T> {
    public static class_1271 method_22430(Object arg0) { return null; }  // pass
}

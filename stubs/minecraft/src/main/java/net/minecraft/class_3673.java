package net.minecraft;

/** Stand-in for net/minecraft/client/util/GlfwUtil. */
public class class_3673 {
    public static double method_15974() { return 0; }  // getTime
}

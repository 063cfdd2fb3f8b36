package net.minecraft;

/** Stand-in for net/minecraft/client/model/Dilation. */
public class class_5605 {
    public static class_5605 field_27715;  // NONE

    public class_5605(float radius) { }
}

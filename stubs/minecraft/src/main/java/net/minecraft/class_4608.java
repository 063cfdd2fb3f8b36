package net.minecraft;

/** Stand-in for net/minecraft/client/render/OverlayTexture. */
public class class_4608 {
    public static int field_21444;  // DEFAULT_UV
}

package net.minecraft;

/** Stand-in for net/minecraft/client/render/VertexFormats. */
public class class_290 {
    public static class_293 field_1585;  // POSITION_TEXTURE
}

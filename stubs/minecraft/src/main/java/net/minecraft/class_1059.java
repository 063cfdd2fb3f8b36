package net.minecraft;

/** Stand-in for net/minecraft/client/texture/SpriteAtlasTexture. */
public class class_1059 {
    public static class_2960 field_5275;  // BLOCK_ATLAS_TEXTURE
}

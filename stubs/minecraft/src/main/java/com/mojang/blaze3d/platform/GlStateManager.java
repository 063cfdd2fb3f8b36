package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's GlStateManager: only the blend factor names the mod passes to RenderSystem. */
public class GlStateManager {
    /** Stand-in for DstFactor. */
    public static enum class_4534 {
        ONE_MINUS_SRC_ALPHA
    }

    /** Stand-in for SrcFactor. */
    public static enum class_4535 {
        SRC_ALPHA
    }
}

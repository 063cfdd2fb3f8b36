package com.mojang.blaze3d.systems;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.class_1159;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5944;

/**
 * Stand-in for Minecraft's RenderSystem. The stand-in game draws nothing, so the state calls do nothing;
 * the shader colour, texture and model-view matrices are kept so that what was asked can be read back,
 * and every texture set is remembered.
 */
public class RenderSystem {
    private static final class_4587 MODEL_VIEW_STACK = new class_4587();
    private static final float[] SHADER_COLOR = {1, 1, 1, 1};
    private static final class_2960[] SHADER_TEXTURES = new class_2960[12];
    private static final Set<class_2960> BOUND = new LinkedHashSet<>();

    public static void applyModelViewMatrix() { }
    public static void blendFunc(GlStateManager.class_4535 src, GlStateManager.class_4534 dst) { }
    public static void defaultBlendFunc() { }
    public static void enableBlend() { }
    public static void disableBlend() { }
    public static void enableDepthTest() { }
    public static void disableDepthTest() { }
    public static void enableTexture() { }
    public static void disableTexture() { }
    public static void setShader(Supplier<class_5944> shader) { }

    public static class_4587 getModelViewStack() { return MODEL_VIEW_STACK; }
    public static class_1159 getModelViewMatrix() { return MODEL_VIEW_STACK.method_23760().method_23761(); }

    public static void setShaderColor(float r, float g, float b, float a) {
        SHADER_COLOR[0] = r;
        SHADER_COLOR[1] = g;
        SHADER_COLOR[2] = b;
        SHADER_COLOR[3] = a;
    }

    public static float[] getShaderColor() { return SHADER_COLOR; }

    public static void setShaderTexture(int slot, class_2960 texture) {
        SHADER_TEXTURES[slot] = texture;
        if (texture == null) return;
        synchronized (BOUND) {
            BOUND.add(texture);
        }
    }

    /** Every texture set for drawing so far (the textures the game would have loaded). */
    public static Set<class_2960> getBoundTextures() {
        synchronized (BOUND) {
            return Set.copyOf(BOUND);
        }
    }

    public static class_2960 getShaderTexture(int slot) { return SHADER_TEXTURES[slot]; }
}

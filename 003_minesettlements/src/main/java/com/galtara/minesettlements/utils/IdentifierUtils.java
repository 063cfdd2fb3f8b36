/*
 * Builds class_2960 identifiers in the "minesettlements" namespace for Gecko model, texture and
 * animation files. Entity assets sit under entity folders and block assets under block folders.
 * The path argument is appended unchanged, so any file extension must already be part of it.
 */
package com.galtara.minesettlements.utils;

import net.minecraft.class_2960;

public class IdentifierUtils {
    public static class_2960 getGeckoEntityModelLocation(String path) {
        return new class_2960("minesettlements", "geo/entity/" + path);
    }
    public static class_2960 getGeckoEntityTextureLocation(String path) {
        return new class_2960("minesettlements", "textures/entity/" + path);
    }
    public static class_2960 getGeckoEntityAnimationLocation(String path) {
        return new class_2960("minesettlements", "animations/entity/" + path);
    }
    public static class_2960 getGeckoBlockModelLocation(String path) {
        return new class_2960("minesettlements", "geo/block/" + path);
    }
    public static class_2960 getGeckoBlockTextureLocation(String path) {
        return new class_2960("minesettlements", "textures/block/" + path);
    }
    public static class_2960 getGeckoBlockAnimationLocation(String path) {
        return new class_2960("minesettlements", "animations/block/" + path);
    }
}

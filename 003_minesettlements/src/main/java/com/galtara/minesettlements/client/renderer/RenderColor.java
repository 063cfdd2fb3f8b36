/*
 * Fixed RGBA colors for outline rendering, each channel a float from 0 to 1; every constant has
 * alpha 1.0, so all are fully opaque.
 */
package com.galtara.minesettlements.client.renderer;

public enum RenderColor {
    RED(1.0f, 0.0f, 0.0f, 1.0f),
    GREEN(0.18f, 1.0f, 0.00f, 1.0f),
    YELLOW(0.63f, 0.50f, 0.07f, 1.0f),
    BROWN(0.41f, 0.21f, 0.09f, 1.0f),
    DARK_GREEN(0.05f, 0.23f, 0.02f, 1.0f);
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    RenderColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}

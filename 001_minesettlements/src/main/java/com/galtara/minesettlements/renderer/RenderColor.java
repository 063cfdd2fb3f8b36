/*
 * Fixed colours, each holding red, green, blue and alpha as floats between 0 and 1; every constant
 * here is fully opaque.
 */
package com.galtara.minesettlements.renderer;

public enum RenderColor {
    RED(1.0F, 0.00F, 0.00F, 1.00F),
    GREEN(0.18F, 1.00F, 0.00F, 1.00F),
    YELLOW(0.63F, 0.50F, 0.07F, 1F),
    BROWN(0.41F, 0.21F, 0.09F, 1F),
    DARK_GREEN(0.05F, 0.23F, 0.02F, 1F);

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

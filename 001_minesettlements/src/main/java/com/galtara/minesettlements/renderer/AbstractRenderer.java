/*
 * Base for renderers that keeps the class_310 instance given at construction for subclasses, and
 * leaves both the per-position shouldRender check and the drawing at a position (pose stack,
 * vertex consumer, camera) abstract.
 */
package com.galtara.minesettlements.renderer;

import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public abstract class AbstractRenderer implements IRenderer {
    protected final class_310 minecraft;

    public AbstractRenderer(class_310 minecraft) {
        this.minecraft = minecraft;
    }

    @Override
    public abstract boolean shouldRender(class_2338 pos);

    @Override
    public abstract void render(class_4587 stack, class_4588 consumer, class_2338 pos, class_4184 camera, MinesettlementsLevelRenderer renderer);
}

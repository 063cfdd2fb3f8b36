/*
 * Contract for position-based outline renderers: a caller asks shouldRender about the target
 * position and, if true, calls render with matrices, buffer and camera.
 */
package com.galtara.minesettlements.client.renderer;

import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_2338;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public interface IRenderer {
    @Deprecated
    boolean shouldRender(class_2338 rightPos);

    void render(class_4587 matrixStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer levelRenderer);
}

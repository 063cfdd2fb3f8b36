/*
 * Contract for per-position renderers: callers ask shouldRender for a block position, then render
 * draws into the given vertex consumer with the camera and level renderer.
 */
package com.galtara.minesettlements.renderer;

import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_2338;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public interface IRenderer {
    boolean shouldRender(class_2338 pos);

    void render(class_4587 poseStack, class_4588 consumer, class_2338 blockPos, class_4184 camera, MinesettlementsLevelRenderer levelRenderer);
}

/*
 * Contract ClassListeners calls for WORLD_RENDERER_RENDER, receiving its five arguments in order;
 * ClassListeners stores a WorldRendererClassListener under this type.
 */
package com.galtara.minesettlements.client.manager.listeners;

import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_1937;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4599;

public interface IWorldRendererClassListener {

    void render(class_4587 poseStack, class_4599 bufferSource, class_1937 level, class_4184 camera, MinesettlementsLevelRenderer levelRenderer);
}

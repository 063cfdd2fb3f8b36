/*
 * Contract for a world render hook that receives the matrix stack, the buffer storage, the world,
 * the camera and the mod's level renderer, so implementations can draw into the world pass.
 */
package com.galtara.minesettlements.client.manager.listeners.renderer.world;

import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_1937;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4599;

public interface IWorldRendererClassListener {
    void render(class_4587 matrixStack, class_4599 bufferBuilderStorage, class_1937 world, class_4184 camera, MinesettlementsLevelRenderer worldRender);
}

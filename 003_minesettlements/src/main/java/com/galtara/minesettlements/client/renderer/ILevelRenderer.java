package com.galtara.minesettlements.client.renderer;

import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_2338;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

/**
 * Draws one block position per call. The documented pMatrixStack moves that position relative to
 * pCamera before anything is drawn into pBuffer.
 */
public interface ILevelRenderer {
    /**
     * Renders provided object in game
     * @param pMatrixStack Matrix that translates pos to camera pos
     * @param pBuffer Vertex consumer to render into
     * @param pPos Pos of the block being rendered
     * @param pCamera The camera
     * @param levelRenderer levelRenderer that allows raw access
     */
    void render(class_4587 pMatrixStack, class_4588 pBuffer, class_2338 pPos, class_4184 pCamera, MinesettlementsLevelRenderer levelRenderer);
}

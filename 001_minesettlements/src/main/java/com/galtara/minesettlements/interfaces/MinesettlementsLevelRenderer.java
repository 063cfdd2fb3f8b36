/*
 * Lets the level renderer draw a colored outline around a block position relative to the camera,
 * with the shape taken either from a block state or from a supplied voxel shape.
 */
package com.galtara.minesettlements.interfaces;

import com.galtara.minesettlements.renderer.RenderColor;

import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public interface MinesettlementsLevelRenderer {
    void renderOutline(class_4587 poseStack, class_4588 vertexConsumer, class_2338 pos, class_2680 state, class_4184 camera,
                       RenderColor renderColor);
    void renderOutlineWithFakeVoxel(class_4587 poseStack, class_4588 vertexConsumer, class_2338 pos, class_265 voxel, class_4184 camera,
                       RenderColor renderColor);
}

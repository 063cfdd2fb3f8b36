/*
 * Outline drawing hooks for a level renderer, each taking a pose stack, a vertex consumer and a
 * block position. renderOutline takes a block state, renderOutlineWithFakeVoxel takes a shape
 * directly, and renderBlockOutline takes an entity and three doubles instead of a camera and
 * color.
 */
package com.galtara.minesettlements.interfaces;

import com.galtara.minesettlements.client.renderer.RenderColor;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public interface MinesettlementsLevelRenderer {
    void renderOutline(class_4587 poseStack, class_4588 vertexConsumer, class_2338 blockPos, class_2680 blockState, class_4184 camera, RenderColor color);

    void renderOutlineWithFakeVoxel(class_4587 poseStack, class_4588 vertexConsumer, class_2338 blockPos, class_265 shape, class_4184 camera, RenderColor color);

    void renderBlockOutline(class_4587 poseStack, class_4588 vertexConsumer, class_1297 entity, double d, double e, double f, class_2338 blockPos, class_2680 blockState);

}

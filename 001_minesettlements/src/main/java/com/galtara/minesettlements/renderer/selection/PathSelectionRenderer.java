/*
 * Draws a yellow outline on each block that PathSelection reports, using the world state at that
 * position.
 */
package com.galtara.minesettlements.renderer.selection;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.selection.PathSelection;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class PathSelectionRenderer extends SelectionRenderer<PathSelection> {
    public PathSelectionRenderer(class_310 minecraft, PathSelection selection) {
        super(minecraft, selection);
    }

    @Override
    public boolean shouldRender(class_2338 rightPos) {
        return true;
    }

    @Override
    public void render(class_4587 poseStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        selection.getPositions().forEach(blockPos -> {
            renderer.renderOutline(poseStack, vertexConsumer, blockPos, minecraft.field_1687.method_8320(blockPos), camera, RenderColor.YELLOW);
        });
    }
}

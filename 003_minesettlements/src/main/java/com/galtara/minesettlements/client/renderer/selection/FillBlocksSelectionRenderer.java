/*
 * Marks every position in a fill-blocks selection with a green full-cube outline drawn through
 * renderOutlineWithFakeVoxel, instead of using the shape of whatever block is there.
 */
package com.galtara.minesettlements.client.renderer.selection;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.client.selection.FillBlocksSelection;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_259;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class FillBlocksSelectionRenderer extends SelectionRenderer<FillBlocksSelection> {

    private class_238 aabb;

    public FillBlocksSelectionRenderer(class_310 minecraft, FillBlocksSelection selection) {
        super(minecraft, selection);
    }

    @Override
    public boolean shouldRender(class_2338 pos) {
        return true;
    }

    @Override
    public void render(class_4587 matrixStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        aabb = new class_238(selection.getStartPos(), rightPos);
        // The shape never comes from the world, so each box is the same whatever block occupies
        // the position. Positions that hold nothing still get one, which the area and path
        // renderers do not promise.
        selection.getPositions().forEach(pos -> renderer.renderOutlineWithFakeVoxel(matrixStack, vertexConsumer, pos, class_259.method_1077(), camera, RenderColor.GREEN));
    }

}

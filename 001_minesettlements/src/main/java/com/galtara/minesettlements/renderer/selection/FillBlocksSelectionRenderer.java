/*
 * Draws green outlines for a FillBlocksSelection using the fixed shape from
 * class_259.method_1077() instead of each block's world state. As a result, what is drawn does not
 * depend on the blocks currently at those positions.
 */
package com.galtara.minesettlements.renderer.selection;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.selection.FillBlocksSelection;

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
    public void render(class_4587 poseStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        aabb = new class_238(selection.getStartPos(), rightPos);


        // Like the other selection renderers, this expects selectSecondPos to have set the end
        // before render is called; otherwise getPositions has no second corner to build the box
        // from.
        selection.getPositions().forEach(pos -> {
            renderer.renderOutlineWithFakeVoxel(poseStack, vertexConsumer, pos, class_259.method_1077(), camera, RenderColor.GREEN);
        });
    }
}

/*
 * Draws a red outline for every position the area selection holds, shaping each outline by the
 * block state found at that position in the client level.
 */
package com.galtara.minesettlements.client.renderer.selection;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.client.selection.AreaSelection;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class AreaSelectionRenderer extends SelectionRenderer<AreaSelection> {

    private class_238 aabb;

    public AreaSelectionRenderer(class_310 minecraft, AreaSelection selection) {
        super(minecraft, selection);
    }

    @Override
    public boolean shouldRender(class_2338 pos) {
        return true;
    }

    @Override
    public void render(class_4587 matrixStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        aabb = new class_238(selection.getStartPos(), rightPos);
        selection.getPositions().forEach(pos -> renderer.renderOutline(matrixStack, vertexConsumer, pos, minecraft.field_1687.method_8320(pos), camera, RenderColor.RED));
    }

}

/*
 * Draws a red outline around every block position of an AreaSelection, passing the world state
 * found at each position to the level renderer.
 */
package com.galtara.minesettlements.renderer.selection;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.selection.AreaSelection;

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
    public void render(class_4587 poseStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        aabb = new class_238(selection.getStartPos(), rightPos);


        // getPositions needs the selection's end to be set already. SelectionManager.tick does
        // this by calling selectSecondPos just before render, so rightPos adds nothing to what is
        // outlined.
        selection.getPositions().forEach(pos -> {
            renderer.renderOutline(poseStack, vertexConsumer, pos, minecraft.field_1687.method_8320(pos), camera, RenderColor.RED);
        });
    }
}

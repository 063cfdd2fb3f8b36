/*
 * Draws a TreeSelection by outlining its tree's logs in brown and its leaves in dark green, each
 * with the block state currently in the world at that position.
 */
package com.galtara.minesettlements.renderer.selection;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.selection.tree.Tree;
import com.galtara.minesettlements.selection.tree.TreeSelection;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class TreeSelectionRenderer extends SelectionRenderer<TreeSelection> {
    public TreeSelectionRenderer(class_310 minecraft, TreeSelection selection) {
        super(minecraft, selection);
    }

    @Override
    public boolean shouldRender(class_2338 rightPos) {
        return true;
    }

    @Override
    public void render(class_4587 poseStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        // The tree is fetched from the selection on every render, so the drawing reflects whatever
        // getTree returns at that moment. rightPos plays no part in what is drawn.
        Tree tree = selection.getTree();
        tree.getLogs().forEach(pos -> renderer.renderOutline(poseStack, vertexConsumer, pos, minecraft.field_1687.method_8320(pos), camera, RenderColor.BROWN));

        tree.getLeaves().forEach(pos -> renderer.renderOutline(poseStack, vertexConsumer, pos, minecraft.field_1687.method_8320(pos), camera, RenderColor.DARK_GREEN));
    }
}

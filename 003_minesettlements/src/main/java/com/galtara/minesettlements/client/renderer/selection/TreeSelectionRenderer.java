/*
 * Shows a selected tree by outlining its log positions in brown and then its leaf positions in
 * dark green. Each outline is shaped by the block state currently at that spot in the client
 * level.
 */
package com.galtara.minesettlements.client.renderer.selection;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.client.selection.tree.Tree;
import com.galtara.minesettlements.client.selection.tree.TreeSelection;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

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
    public void render(class_4587 matrixStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        // The tree is read from the selection on every call, and rightPos is not used.
        Tree tree = selection.getTree();
        // Logs are drawn before leaves, so a position listed in both would receive both outlines.
        tree.getLogs().forEach(pos -> renderer.renderOutline(matrixStack, vertexConsumer, pos, minecraft.field_1687.method_8320(pos), camera, RenderColor.BROWN));
        tree.getLeaves().forEach(pos -> renderer.renderOutline(matrixStack, vertexConsumer, pos, minecraft.field_1687.method_8320(pos), camera, RenderColor.DARK_GREEN));
    }
}

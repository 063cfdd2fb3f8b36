/*
 * Draws red outlines around the logs of trees found in a box around rightPos. render visits each
 * position of the box and builds a Tree only where the block state matches class_3481.field_15475.
 * When Tree.isTree() holds, each of its logs goes to the level renderer's renderOutline.
 * shouldRender returns false here.
 */
package com.galtara.minesettlements.client.renderer.workarea.placing;

import com.galtara.minesettlements.client.renderer.AbstractRenderer;
import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.client.selection.tree.Tree;
import com.galtara.minesettlements.constants.WorkAreaConstants;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import java.util.Iterator;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3481;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class CutDownTreesWorkAreaRenderer extends AbstractRenderer implements IPlacingWorkAreaRenderer {
    public CutDownTreesWorkAreaRenderer(class_310 minecraft) {
        super(minecraft);
    }

    @Override
    public boolean shouldRender(class_2338 rightPos) {
        return false;
    }

    @Override
    public void render(class_4587 matrixStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        // The extents passed are RANGE, RANGE_Y, RANGE in that order. Every position in the box
        // costs a block state read from minecraft.field_1687 on each render call, so the cost
        // grows with the box volume.
        Iterator<class_2338> iter = class_2338.method_25996(rightPos, WorkAreaConstants.RANGE, WorkAreaConstants.RANGE_Y, WorkAreaConstants.RANGE).iterator();
        while (iter.hasNext()) {
            class_2338 pos = iter.next();
            class_2680 state = minecraft.field_1687.method_8320(pos);
            if (state.method_26164(class_3481.field_15475)) {
                Tree tree = new Tree(pos, minecraft.field_1687);
                if (tree.isTree()) {
                    // Each log's own state is read again, so renderOutline gets the state at that
                    // log rather than the state at the scanned position.
                    tree.getLogs().forEach(log -> renderer.renderOutline(matrixStack, vertexConsumer, log, minecraft.field_1687.method_8320(log), camera, RenderColor.RED));
                }
            }
        }
    }
}

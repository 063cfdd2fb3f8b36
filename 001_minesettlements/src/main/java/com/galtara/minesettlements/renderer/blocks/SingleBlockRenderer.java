/*
 * Decides when a green full-block outline is drawn at a block position, and draws it through the
 * level renderer passed in. The outline is wanted while the player holds a block item in the main
 * hand, or while the client settlement is not yet initialized.
 */
package com.galtara.minesettlements.renderer.blocks;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.renderer.AbstractRenderer;

import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class SingleBlockRenderer extends AbstractRenderer {
    public SingleBlockRenderer(class_310 minecraft) {
        super(minecraft);
    }

    @Override
    public boolean shouldRender(class_2338 rightPos) {
        return minecraft.field_1724.method_5998(class_1268.field_5808).method_7909() instanceof class_1747 || !((MinesettlementsClient) minecraft).getClientSettlement().isInitialized();
    }

    @Override
    public void render(class_4587 poseStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        // The shape is a full unit cube, so the outline covers the whole block space at rightPos
        // whatever block is actually there.
        renderer.renderOutlineWithFakeVoxel(poseStack, vertexConsumer, rightPos, class_259.method_1077(), camera, RenderColor.GREEN);
    }
}

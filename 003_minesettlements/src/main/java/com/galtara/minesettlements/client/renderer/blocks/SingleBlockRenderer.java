/*
 * Draws a green full-block outline at the target position when the player holds an item of type
 * class_1747 in the main hand, or while the client settlement is not yet initialized.
 */
package com.galtara.minesettlements.client.renderer.blocks;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.AbstractRenderer;
import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

@Deprecated
public class SingleBlockRenderer extends AbstractRenderer {
    public SingleBlockRenderer(class_310 minecraft) {
        super(minecraft);
    }

    @Override
    public boolean shouldRender(class_2338 rightPos) {
        // Either condition is enough; the settlement check is reached only when the main-hand item
        // is not a class_1747.
        return this.minecraft.field_1724.method_5998(class_1268.field_5808).method_7909() instanceof class_1747 ||
                !IClientManager.getClientManager(this.minecraft).getClientSettlement().isInitialized();
    }

    @Override
    public void render(class_4587 matrixStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer levelRenderer) {
        // The outline uses the caller's vertex consumer and a fake voxel shape from
        // class_259.method_1077, so its shape does not depend on the block at rightPos.
        levelRenderer.renderOutlineWithFakeVoxel(matrixStack, vertexConsumer, rightPos, class_259.method_1077(), camera, RenderColor.GREEN);
    }
}

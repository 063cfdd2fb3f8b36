/*
 * Placing work area renderer whose shouldRender accepts every position, while its render method
 * issues no draw calls, so enabling it draws nothing.
 */
package com.galtara.minesettlements.client.renderer.workarea.placing;

import com.galtara.minesettlements.client.renderer.AbstractRenderer;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class HuntAnimalsWorkAreaRenderer extends AbstractRenderer implements IPlacingWorkAreaRenderer {
    public HuntAnimalsWorkAreaRenderer(class_310 minecraft) {
        super(minecraft);
    }

    @Override
    public boolean shouldRender(class_2338 rightPos) {
        // True for any rightPos, the opposite of CutDownTreesWorkAreaRenderer, which returns
        // false.
        return true;
    }

    @Override
    public void render(class_4587 matrixStack, class_4588 vertexConsumer, class_2338 rightPos, class_4184 camera, MinesettlementsLevelRenderer renderer) {
    }
}

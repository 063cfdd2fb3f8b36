/*
 * A zero-sized widget that only draws its message string at its own position in colour 4210752,
 * using the client's field_1772. Narration is delegated to method_37021.
 */
package com.galtara.minesettlements.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_4587;
import net.minecraft.class_6382;

public class TextWidget extends class_339 {

    public TextWidget(int pX, int pY, class_2561 pMessage) {
        // Width and height are 0, so only the position and message affect what is drawn.
        super(pX, pY, 0, 0, pMessage);
    }

    @Override
    public void method_25394(class_4587 pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        class_310.method_1551().field_1772.method_1729(pPoseStack, method_25369().getString(), this.field_22760, this.field_22761, 4210752);
    }

    @Override
    public void method_37020(class_6382 pNarrationElementOutput) {
        this.method_37021(pNarrationElementOutput);
    }
}

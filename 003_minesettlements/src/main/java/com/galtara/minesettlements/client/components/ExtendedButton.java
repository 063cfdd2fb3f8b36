/*
 * Button whose background is drawn as a stretched nine-slice from the texture in field_22757, so
 * wide buttons still get a proper border. render splits the button into fixed corners, edges tiled
 * along the sides and a tiled centre, each drawn by drawButtonRectangle as its own textured quad.
 * It then draws the label, shortened with an ellipsis when it is too wide.
 */
package com.galtara.minesettlements.client.components;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1159;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_757;

public class ExtendedButton extends class_4185 {
    public ExtendedButton(int x, int y, int width, int height, class_2561 component, class_4185.class_4241 onPress) {
        super(x, y, width, height, component, onPress);
    }

    public ExtendedButton(int x, int y, int width, int height, class_2561 component, class_4185.class_4241 onPress, class_4185.class_5316 onTooltip) {
        super(x, y, width, height, component, onPress, onTooltip);
    }

    @Override
    public void method_25359(class_4587 poseStack, int mouseX, int mouseY, float delta) {
        class_310 minecraft = class_310.method_1551();
        // Each step of the state index from method_25356 moves the source 20 pixels down the
        // texture, starting at v 46.
        int yImage = this.method_25356(this.method_25367());
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderTexture(0, field_22757);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The source interior used for tiling starts 2 pixels in from the sprite's left and top
        // edges and spans 196 by 15 pixels.
        int fillerWidth = 196; // 250 - 54
        int fillerHeight = 15; // 20 - 5

        // The border takes 2 pixels on the left, right and top and 3 at the bottom; a 450 by 20
        // button leaves a 446 by 15 canvas, so xPasses is 2 with a remainder of 54 and yPasses is
        // 1 with no remainder.
        int canvasWidth = field_22758 - 2 - 2;
        int canvasHeight = field_22759 - 2 - 3;

        int xPasses = canvasWidth / fillerWidth;
        int remainderWidth = canvasWidth % fillerWidth;

        int yPasses = canvasHeight / fillerHeight;
        int remainderHeight = canvasHeight % fillerHeight;

        // corners
        drawButtonRectangle(poseStack,field_22760, field_22761, 0, 46 + yImage * 20, 2, 2, this.method_25305());
        // Right-hand pieces are sampled just past the filler, at u 198, and bottom pieces 17
        // pixels below the row start, so the corners come from the sprite's own corners.
        drawButtonRectangle(poseStack,field_22760 + 2 + canvasWidth, field_22761, 2 + fillerWidth, 46 + yImage * 20, 2, 2, this.method_25305());
        drawButtonRectangle(poseStack,field_22760, field_22761 + 2 + canvasHeight, 0, 46 + yImage * 20 + 2 + fillerHeight, 2, 3, this.method_25305());
        drawButtonRectangle(poseStack,field_22760 + 2 + canvasWidth, field_22761 + 2 + canvasHeight, 2 + fillerWidth, 46 + yImage * 20 + 2 + fillerHeight, 2, 3, this.method_25305());
        // top, bottom
        for(int i = 0; i < xPasses + (remainderWidth > 0 ? 1 : 0); i++) {
            // An extra pass runs when there is a remainder, and on that last pass (i equal to
            // xPasses) only remainderWidth pixels are drawn; the 446 example gives tiles of 196,
            // 196 and 54.
            drawButtonRectangle(poseStack,field_22760 + 2 + i*fillerWidth, field_22761, 2, 46 + yImage * 20, i == xPasses ? remainderWidth : fillerWidth,2, this.method_25305());
            drawButtonRectangle(poseStack,field_22760 + 2 + i*fillerWidth, field_22761 + 2 + canvasHeight, 2, 46 + yImage * 20 + 2 + fillerHeight, i == xPasses ? remainderWidth : fillerWidth,3, this.method_25305());
            // center
            for(int j = 0; j < yPasses + (remainderHeight > 0 ? 1 : 0); j++) {
                drawButtonRectangle(poseStack,field_22760 + 2 + i*fillerWidth, field_22761 + 2 + j*fillerHeight, 2, 46 + yImage * 20 + 2, i == xPasses ? remainderWidth : fillerWidth,j == yPasses ? remainderHeight : fillerHeight, this.method_25305());
            }
        }
        // left, right
        for(int j = 0; j < yPasses + (remainderHeight > 0 ? 1 : 0); j++) {
            drawButtonRectangle(poseStack,field_22760, field_22761 + 2 + j*fillerHeight, 0, 46 + yImage * 20 + 2, 2,j == yPasses ? remainderHeight : fillerHeight, this.method_25305());
            drawButtonRectangle(poseStack,field_22760 + 2 + canvasWidth, field_22761 + 2 + j*fillerHeight, 2 + fillerWidth, 46 + yImage * 20 + 2, 2, j == yPasses ? remainderHeight : fillerHeight, this.method_25305());
        }

        this.method_25353(poseStack, minecraft, mouseX, mouseY);
        class_2561 buttonText = this.method_25369();
        int strWidth = minecraft.field_1772.method_27525(buttonText);
        int ellipsisWidth = minecraft.field_1772.method_1727("...");
        // Text is cut only if it is wider than the button width minus 6 and also wider than the
        // ellipsis; at width 100 it is trimmed to 94 minus the ellipsis width before "..." is
        // appended.
        if (strWidth > field_22758 - 6 && strWidth > ellipsisWidth)
            buttonText = new class_2585(minecraft.field_1772.method_1714(buttonText, field_22758 - 6 - ellipsisWidth).getString() + "...");
        // The label is centred horizontally and placed (height - 8) / 2 below the top, and its
        // colour depends on field_22763.
        method_27534(poseStack, minecraft.field_1772, buttonText, field_22760 + field_22758 / 2, field_22761 + (field_22759 - 8) / 2, this.field_22763 ? 16777215 : 10526880);
    }

    /**
     * Begins a quad buffer, adds four textured vertices and draws at once, so each call is a
     * separate draw using the shader and texture the caller set; the 1/256 scale turns pixel
     * positions into texture coordinates, so u 198 becomes about 0.773.
     */
    public static void drawButtonRectangle(class_4587 poseStack, int x, int y, int u, int v, int width, int height, float z) {
        float uScale = 0.00390625F;
        float vScale = 0.00390625F;

        class_287 bufferbuilder = class_289.method_1348().method_1349();
        bufferbuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1585);
        class_1159 matrix4f = poseStack.method_23760().method_23761();
        bufferbuilder.method_22918(matrix4f, (float)x, (float)(y + height), z).method_22913((float)(u) * uScale, (float)(v + height) * vScale).method_1344();
        bufferbuilder.method_22918(matrix4f, (float)(x + width), (float)(y + height), z).method_22913((float)(u + width) * uScale, (float)(v + height) * vScale).method_1344();
        bufferbuilder.method_22918(matrix4f, (float)(x + width), (float)y, z).method_22913((float)(u + width) * uScale, (float)(v) * vScale).method_1344();
        bufferbuilder.method_22918(matrix4f, (float)x, (float)y, z).method_22913((float)(u) * uScale, (float)(v) * vScale).method_1344();
        class_289.method_1348().method_1350();
    }
}

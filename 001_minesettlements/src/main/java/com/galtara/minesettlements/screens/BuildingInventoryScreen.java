/*
 * Draws the screen for a BuildingInventoryContainer from the generic_54 texture. The texture is
 * bound through RenderSystem, and two strips of it are drawn at an offset derived from the screen
 * and image sizes.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.menus.BuildingInventoryContainer;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class BuildingInventoryScreen extends class_465<BuildingInventoryContainer> {

    private static final class_2960 CONTAINER_BACKGROUND = new class_2960("textures/gui/container/generic_54.png");

    public BuildingInventoryScreen(BuildingInventoryContainer buildingInventoryContainer, class_1661 playerInventory, class_2561 title) {
        super(buildingInventoryContainer, playerInventory, title);
    }


    @Override
    public void method_25394(class_4587 poseStack, int mouseX, int mouseY, float partialTicks) {
        this.method_25420(poseStack);
        super.method_25394(poseStack, mouseX, mouseY, partialTicks);
        this.method_2380(poseStack, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_4587 poseStack, float partialTicks, int mouseX, int mouseY) {
        // The shader, an untinted colour of 1.0 on all four channels and the texture must be set
        // before the two draws that use them.
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, CONTAINER_BACKGROUND);
        // Takes half the leftover space: for field_22789 = 400 and field_2792 = 176, i is 112. j
        // is computed the same way from field_22790 and field_2779.
        int i = (this.field_22789 - this.field_2792) / 2;
        int j = (this.field_22790 - this.field_2779) / 2;
        this.method_25302(poseStack, i, j, 0, 0, this.field_2792, 71);
        // 54 + 17 = 71, so this 96-high strip, taken from offset 126, starts right below the
        // 71-high first strip.
        this.method_25302(poseStack, i, j + 54 + 17, 0, 126, this.field_2792, 96);

    }
}

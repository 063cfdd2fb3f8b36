/*
 * Draws a container screen for BuildingInventoryContainer over the generic_54 texture. The render
 * method layers m_7333_, the base screen and m_7025_ in that order. The background method joins
 * two strips of the texture into one centered panel.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.menus.BuildingInventoryContainer;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BuildingInventoryScreen extends AbstractContainerScreen<BuildingInventoryContainer> {

    private static final ResourceLocation CONTAINER_BACKGROUND = new ResourceLocation("textures/gui/container/generic_54.png");
    public BuildingInventoryScreen(BuildingInventoryContainer menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
    }

    /**
     * m_7333_ draws first and super draws over it. m_7025_ goes last so nothing covers its output.
     */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        this.m_7025_(poseStack, mouseX, mouseY);
    }

    protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, CONTAINER_BACKGROUND);

        // Centers the panel horizontally. For example, f_96543_ 256 and f_97726_ 176 give i = 40.
        // j does the same with the heights.
        int i = (this.f_96543_ - this.f_97726_) / 2;
        int j = (this.f_96544_ - this.f_97727_) / 2;
        this.m_93228_(poseStack, i, j, 0, 0, this.f_97726_, 71);
        // 54 + 17 is 71, the height of the first strip, so this strip starts right under it. Its
        // source starts at texture row 126, so rows 71 to 125 are skipped.
        this.m_93228_(poseStack, i, j + 54 + 17, 0, 126, this.f_97726_, 96);
    }
}

/*
 * Renders the CivilianInventoryContainer menu on one background texture, joining its top three
 * slot rows to its player-inventory section in a single panel centred on the screen.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.menus.CivilianInventoryContainer;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class CivilianInventoryScreen extends AbstractContainerScreen<CivilianInventoryContainer> {
    /**
     * Only two strips of this texture are drawn, and the band between them is skipped.
     */
    private static final ResourceLocation CONTAINER_BACKGROUND = new ResourceLocation("textures/gui/container/generic_54.png");

    public CivilianInventoryScreen(CivilianInventoryContainer menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
    }

    @Override
    public void m_6305_(PoseStack matrix, int mouseX, int mouseY, float partialTicks) {
        // m_7333_ runs before the superclass pass and m_7025_ after it, so m_7025_'s output lands
        // on top.
        this.m_7333_(matrix);
        super.m_6305_(matrix, mouseX, mouseY, partialTicks);
        this.m_7025_(matrix, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack stack, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, CONTAINER_BACKGROUND);
        // Centring is half the leftover space: with f_96543_ 400 and f_97726_ 176, x is (400 -
        // 176) / 2 = 112.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;
        // three container rows of 18 pixels plus the 17 pixel header, then the player inventory part
        m_93228_(stack, x, y, 0, 0, f_97726_, 3 * 18 + 17);
        // The second strip is read from v=126 and placed right under the first at y + 71. Texture
        // rows 71 to 125 are therefore never shown.
        m_93228_(stack, x, y + 3 * 18 + 17, 0, 126, f_97726_, 96);
    }

}

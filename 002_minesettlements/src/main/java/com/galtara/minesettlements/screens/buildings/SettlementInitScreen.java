/*
 * Container screen that draws a background texture and the title, and offers one button that asks
 * the server to create a settlement at the menu's position in its level.
 */
package com.galtara.minesettlements.screens.buildings;

import com.galtara.minesettlements.menus.buildings.SettlementInitContainer;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.SettlementCreatePacket;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.client.gui.widget.ExtendedButton;

public class SettlementInitScreen extends AbstractContainerScreen<SettlementInitContainer>
{
    /**
     * Background image that m_7286_ draws starting from texture coordinates 0, 0.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("minesettlements", "textures/gui/building_gui.png");

    public SettlementInitScreen(SettlementInitContainer menu, Inventory playerInv, Component textComponent)
    {
        super(menu, playerInv, textComponent);
    }

    @Override
    protected void m_7286_(PoseStack stack, float partialTick, int mouseX, int mouseY)
    {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        // Binds TEXTURE to slot 0; the draw below copies an f_97726_ by f_97727_ region from its
        // top-left corner to f_97735_, f_97736_.
        RenderSystem.m_157456_(0, TEXTURE);

        this.m_93228_(stack, f_97735_, f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_7027_(PoseStack m, int x, int y)
    {
        f_96547_.m_92889_(m, this.f_96539_, f_97728_, f_97729_, 4210752);
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();

        // The button sits 50 right and 50 down from f_97735_, f_97736_ at 96 by 16; a click only
        // sends a SettlementCreatePacket built from m_46472_ of the menu's level and the menu's
        // position.
        this.m_142416_(new ExtendedButton(f_97735_ +50, f_97736_ + 50, 96, 16,
                new TextComponent("Create Settlement"),
                button ->
                {
                    SettlementCreatePacket packet = new SettlementCreatePacket(this.f_97732_.getLevel().m_46472_(), this.f_97732_.getPos());
                    NetworkHandler.sendToServer(packet);
                }));
    }
}

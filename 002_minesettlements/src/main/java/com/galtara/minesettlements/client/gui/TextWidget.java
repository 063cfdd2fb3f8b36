/*
 * Provides a widget with zero width and height that passes its message's string form, its own x
 * and y, and the fixed value 0x404040 to the font draw call. Narration is handed to the base
 * helper m_168802_.
 */
package com.galtara.minesettlements.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class TextWidget extends AbstractWidget {

    public TextWidget(int xPos, int yPos, Component component) {
        super(xPos, yPos, 0, 0, component);
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        // getString turns the component into plain text, so any styling on the message is not
        // passed on.
        Minecraft.m_91087_().f_91062_.m_92883_(pPoseStack, this.m_6035_().getString(), f_93620_, f_93621_, 0x404040);
    }

    @Override
    public void m_142291_(NarrationElementOutput pNarrationElementOutput) {
        this.m_168802_(pNarrationElementOutput);
    }
}

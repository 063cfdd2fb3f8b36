/*
 * Client screen for a SettlementInitContainer that paints one background texture, draws its title
 * and adds a single button. Pressing the button builds a SettlementCreatePacket from the
 * container's level (through method_27983) and position, and hands it to Networking.send. The
 * packet is built inside the press handler, so it uses the container's level and position at the
 * moment of the click, not at the moment the screen opened.
 */
package com.galtara.minesettlements.screens.buildings;

import com.galtara.minesettlements.menus.buildings.SettlementInitContainer;
import com.galtara.minesettlements.packets.SettlementCreatePacket;
import com.galtara.minesettlements.packets.networking.Networking;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class SettlementInitScreen extends class_465<SettlementInitContainer> {

	/**
	 * Texture in the "minesettlements" namespace; the background blit below reads its top-left
	 * region.
	 */
	private static final class_2960 TEXTURE = new class_2960("minesettlements", "textures/gui/building_gui.png");

	public SettlementInitScreen(SettlementInitContainer p_97741_, class_1661 p_97742_, class_2561 p_97743_) {
		super(p_97741_, p_97742_, p_97743_);
	}

	@Override
	protected void method_2389(class_4587 pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
		// Shader, colour and texture must all be set before the blit, because the blit draws with
		// whatever is bound at that moment; a colour of 1,1,1,1 leaves the texture's own colours
		// as they are.
		RenderSystem.setShader(class_757::method_34542);
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		RenderSystem.setShaderTexture(0, TEXTURE);
		// Copies a field_2792 by field_2779 region starting at texture coordinate (0,0) to the
		// screen at (field_2776, field_2800), so the background image has to sit in the texture's
		// top-left corner.
		this.method_25302(pPoseStack, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
	}

	@Override
	protected void method_2388(class_4587 pPoseStack, int pMouseX, int pMouseY) {
		this.field_22793.method_30883(pPoseStack, this.field_22785, this.field_25267, this.field_25268, 4210752);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		// super.method_25426 runs first so field_2776 and field_2800 already hold this screen's
		// offsets; the button is placed 50 right and 50 down from them and is 96 by 16.
		this.method_37063(new class_4185(this.field_2776 + 50, this.field_2800 + 50, 96, 16, new class_2585("Create Settlement"), button -> {
			SettlementCreatePacket packet = new SettlementCreatePacket(this.field_2797.getLevel().method_27983(), this.field_2797.getPos());
			Networking.send(packet);
		}));
	}
}

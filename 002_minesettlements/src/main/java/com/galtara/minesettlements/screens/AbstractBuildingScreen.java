/*
 * Container screen for a building that draws a background texture and title and adds controls for
 * managing the building. A status button sends build or cancel requests to the server and changes
 * its own label at once, without waiting for a reply. When the building can have workers, a fire
 * button and a worker label are added. Firing a worker clears and re-creates all widgets.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.client.gui.TextWidget;
import com.galtara.minesettlements.client.gui.ValueButton;
import com.galtara.minesettlements.menus.AbstractBuildingContainer;
import com.galtara.minesettlements.packets.NetworkHandler;
import com.galtara.minesettlements.packets.buildings.BuildingManagementPacket;
import com.galtara.minesettlements.packets.buildings.FireWorkerPacket;
import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AbstractBuildingScreen extends AbstractContainerScreen<AbstractBuildingContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minesettlements", "textures/gui/building_gui.png");

    public AbstractBuildingScreen(AbstractBuildingContainer p_97741_, Inventory p_97742_, Component p_97743_) {
        super(p_97741_, p_97742_, p_97743_);
    }

    /**
     * Binds TEXTURE to slot 0 with an untinted colour, then draws it from texel (0, 0) at
     * f_97735_, f_97736_, spanning f_97726_ by f_97727_.
     */
    protected void m_7286_(PoseStack p_97787_, float p_97788_, int p_97789_, int p_97790_) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);
        int i = this.f_97735_;
        int j = this.f_97736_;
        this.m_93228_(p_97787_, i, j, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_7027_(PoseStack p_97793_, int p_97794_, int p_97795_) {
        // Only the title f_96539_ is drawn, at f_97728_, f_97729_.
        this.f_96547_.m_92889_(p_97793_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The label is looked up from the map by the current status, so a finished building shows
        // Built. The button sits 60 across and 61 down from f_97735_ and f_97736_.
        ValueButton valueButton = new ValueButton(this.f_97735_+60, this.f_97736_+61, 50, 20,
                f_97732_.getStatus(), ImmutableMap.of(AbstractBuilding.BuildingStatus.NOT_STARTED, "Build",
                AbstractBuilding.BuildingStatus.IN_PROGRESS, "Cancel",
                AbstractBuilding.BuildingStatus.BUILT, "Built"), (button) -> {
            // Only NOT_STARTED and IN_PROGRESS are handled, so clicking a BUILT button does
            // nothing. Each branch sends its request, shows a message through m_93785_ and sets
            // the value locally. NOT_STARTED therefore becomes IN_PROGRESS, and the next click
            // turns it back.
            if(button.getValue() == AbstractBuilding.BuildingStatus.NOT_STARTED){
                NetworkHandler.sendToServer(new BuildingManagementPacket(f_97732_.getLevel(),
                        f_97732_.getBuildingPos(),
                        BuildingManagementPacket.ManageAction.BUILD));
                f_96541_.f_91065_.m_93076_().m_93785_(new TextComponent("Build Request Created for this building"));
                button.setValue(AbstractBuilding.BuildingStatus.IN_PROGRESS);
            }
            else if (button.getValue() == AbstractBuilding.BuildingStatus.IN_PROGRESS){
                NetworkHandler.sendToServer(new BuildingManagementPacket(f_97732_.getLevel(),
                        f_97732_.getBuildingPos(),
                        BuildingManagementPacket.ManageAction.CANCEL));
                f_96541_.f_91065_.m_93076_().m_93785_(new TextComponent("Build request canceled"));
                button.setValue(AbstractBuilding.BuildingStatus.NOT_STARTED);
            }
                },
                AbstractBuilding.BuildingStatus.NOT_STARTED,
                AbstractBuilding.BuildingStatus.IN_PROGRESS);
        this.m_142416_(valueButton);
        if (f_97732_.canHaveWorkers()) {
            // Starts as true when the container reports a non-empty worker name. Both values map
            // to the same label, so the text never changes.
            this.m_142416_(new ValueButton(this.f_97735_ + 48, this.f_97736_ + 88, 80, 20, !f_97732_.getWorkerName().equals(""),
                    ImmutableMap.of(true, "Fire Worker", false, "Fire Worker"), (button) -> {
                // The message uses the worker name the container holds before the fire packet is
                // sent.
                this.f_96541_.f_91065_.m_93076_().m_93785_(new TextComponent("The worker " + f_97732_.getWorkerName() + " has been fired"));
                NetworkHandler.sendToServer(new FireWorkerPacket(f_97732_.getLevel(), f_97732_.getBuildingPos()));
                // rebuild the widgets so they reflect the fired worker
                m_169413_();
                m_7856_();
            }, true));
            // The label text is fixed when m_7856_ runs. The rebuild after firing calls
            // getWorkerName again.
            this.m_142416_(new TextWidget(this.f_97735_ + 48, this.f_97736_ + 25,
                    new TextComponent("Worker: " + f_97732_.getWorkerName())));
        }
    }
}

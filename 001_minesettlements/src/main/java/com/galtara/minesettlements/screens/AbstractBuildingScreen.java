/*
 * Client screen for a building's container: it draws a fixed background texture and the title,
 * then builds its widgets from the container's current data. A button switches the building
 * between not started and in progress, sending a BUILD or CANCEL BuildingManagementPacket to the
 * server and posting a chat line. When the container reports that the building can have workers, a
 * fire button and a worker name label are added too. Firing sends a FireWorkerPacket and rebuilds
 * all widgets.
 */
package com.galtara.minesettlements.screens;

import com.galtara.minesettlements.buildings.AbstractBuilding;
import com.galtara.minesettlements.client.gui.TextWidget;
import com.galtara.minesettlements.client.gui.ValueButton;
import com.galtara.minesettlements.menus.AbstractBuildingContainer;
import com.galtara.minesettlements.packets.buildings.BuildingManagementPacket;
import com.galtara.minesettlements.packets.buildings.FireWorkerPacket;
import com.galtara.minesettlements.packets.networking.Networking;
import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class AbstractBuildingScreen extends class_465<AbstractBuildingContainer> {

  private static final class_2960 TEXTURE = new class_2960("minesettlements", "textures/gui/building_gui.png");

  public AbstractBuildingScreen(AbstractBuildingContainer container, class_1661 inventory, class_2561 title) {
    super(container, inventory, title);
  }

  @Override
  protected void method_2389(class_4587 poseStack, float partialTicks, int mouseX, int mouseY) {
    RenderSystem.setShader(class_757::method_34542);
    RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    RenderSystem.setShaderTexture(0, TEXTURE);
    // The whole background is copied from the texture's top-left corner to the same (field_2776,
    // field_2800) offset that every widget below is positioned from.
    this.method_25302(poseStack, field_2776, field_2800, 0, 0, field_2792, field_2779);
  }

  @Override
  protected void method_2388(class_4587 poseStack, int mouseX, int mouseY) {
    this.field_22793.method_30883(poseStack, this.field_22785, (float)this.field_25267, (float)this.field_25268, 4210752);
  }

  @Override
  protected void method_25426() {
    super.method_25426();
    // The click handler changes the button's value at once, without waiting for the server. BUILT
    // has a label but no branch, so clicking a built building sends nothing.
    method_37063(new ValueButton(field_2776 + 60, field_2800 + 61, 50, 20, field_2797.getStatus(), ImmutableMap.of(
        AbstractBuilding.BuildingStatus.NOT_STARTED, "Build",
        AbstractBuilding.BuildingStatus.IN_PROGRESS, "Cancel",
        AbstractBuilding.BuildingStatus.BUILT, "Built"), button-> {
      if(button.getValue() == AbstractBuilding.BuildingStatus.NOT_STARTED) {
        Networking.send(new BuildingManagementPacket(field_2797.getLevel(), field_2797.getBuildingPos(), BuildingManagementPacket.ManageAction.BUILD));
        field_22787.field_1705.method_1743().method_1812(new class_2585("Build Request Created for this building"));
        button.setValue(AbstractBuilding.BuildingStatus.IN_PROGRESS);
      }
      else if(button.getValue() == AbstractBuilding.BuildingStatus.IN_PROGRESS){
        Networking.send(new BuildingManagementPacket(field_2797.getLevel(), field_2797.getBuildingPos(), BuildingManagementPacket.ManageAction.CANCEL));
        field_22787.field_1705.method_1743().method_1812(new class_2585("Build request canceled"));
        button.setValue(AbstractBuilding.BuildingStatus.NOT_STARTED);
      }
    }, AbstractBuilding.BuildingStatus.NOT_STARTED, AbstractBuilding.BuildingStatus.IN_PROGRESS));
    if(field_2797.canHaveWorkers())
    {
      addFireWorkerButton();
    }
  }

  private void addFireWorkerButton()
  {
      // Both labels are the same text, so the button reads Fire Worker whether or not a worker is
      // set; its value is true only when the worker name is non-empty.
      method_37063(new ValueButton(field_2776 + 48, field_2800 + 88, 80, 20, !field_2797.getWorkerName().equals(""), ImmutableMap.of(
          true, "Fire Worker",
          false, "Fire Worker"), button -> {
        // The chat line uses the name read before the fire request is sent.
        field_22787.field_1705.method_1743().method_1812(new class_2585("The worker " + field_2797.getWorkerName() + " has been fired"));
        Networking.send(new FireWorkerPacket(field_2797.getLevel(),field_2797.getBuildingPos()));
        // Clearing the widgets and running init again rebuilds the screen from the container's
        // current data, including the build button, this button and the worker label.
        method_37067();
        method_25426();
      }, true));
      method_37063(new TextWidget(field_2776 + 48, field_2800 + 25, new class_2585("Worker: " + field_2797.getWorkerName())));
  }
}

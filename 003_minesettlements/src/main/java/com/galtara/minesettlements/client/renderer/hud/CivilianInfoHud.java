/*
 * Draws a panel about one selected civilian in the lower right of the screen, showing its name and
 * current task, with a camera button and a control button. The owner calls the seven-argument
 * render each frame with the window size and the civilian. That call records the civilian,
 * rebuilds the panel rectangle and moves both buttons before drawing them. isVisible, click and
 * the camera action all read the civilian stored by that last call.
 */
package com.galtara.minesettlements.client.renderer.hud;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.screens.PatreonScreen;
import com.galtara.minesettlements.entities.Civilian;
import com.galtara.minesettlements.utils.Utils;
import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_344;
import net.minecraft.class_4587;
import net.minecraft.class_5253;

public class CivilianInfoHud implements IHudRenderer {
   private Rectangle pos;
   private final class_344 cameraButton;
   private final class_344 controlButton;
   private final class_310 minecraft;
   /**
    * Set only by the seven-argument render; it stays null, and the panel stays hidden, until that
    * render receives a civilian.
    */
   private Civilian selectedCivilian;

   public CivilianInfoHud(final class_310 minecraft) {
      this.minecraft = minecraft;
      // Clears the settlement's selection first, then passes the stored civilian to method_1504.
      this.cameraButton = new Button(0, 0, "camera.png", (button) -> {
         IClientManager.getClientManager(minecraft).getClientSettlement().setSelectedCivilians(null);
         minecraft.method_1504(this.selectedCivilian);
      });
      this.controlButton = new Button(0, 0, "controller.png", (button) -> minecraft.method_1507(new PatreonScreen(new class_2585("Sorry, I am still testing how civilian controlling behaves. If you want you can support me on patreon and gain access to test this alongside other patrons!"))));
   }

   public boolean isVisible() {
      return this.selectedCivilian != null;
   }

   /**
    * Checks only the two buttons' own hit areas, so a click elsewhere on the panel does nothing.
    */
   public void click(double mouseX, double mouseY, int button) {
      if (this.cameraButton.method_25405(mouseX, mouseY)) {
         this.cameraButton.method_25402(mouseX, mouseY, button);
      }

      if (this.controlButton.method_25405(mouseX, mouseY)) {
         this.controlButton.method_25402(mouseX, mouseY, button);
      }

   }

   /**
    * Left empty; all drawing happens in the overload that takes the window size and the civilian.
    */
   public void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
   }

   public List<class_339> getWidgets() {
      return ImmutableList.of(this.cameraButton, this.controlButton);
   }

   public Rectangle getPos() {
      return this.pos;
   }

   public void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks, int wWidth, int wHeight, Civilian civilian) {
      this.selectedCivilian = civilian;
      if (this.selectedCivilian != null) {
         // With a 480 by 240 window the panel spans x 320 to 440 and y 120 to 216.
         int topPos = wHeight - wHeight / 2;
         int downPos = wHeight - wHeight / 10;
         int leftPos = wWidth - wWidth / 3;
         int rightPos = wWidth - wWidth / 12;
         this.pos = new Rectangle(topPos, leftPos, downPos, rightPos);
         this.fill(matrixStack, this.pos, class_5253.class_5254.method_27764(155, 0, 0, 0));
         // Name and task line are centered within the panel by adding Utils.centerGuiX's offset to
         // leftPos, and sit ten and thirty below the panel's top.
         this.minecraft.field_1772.method_30883(matrixStack, this.selectedCivilian.method_5797(), leftPos + Utils.centerGuiX(rightPos - leftPos, this.minecraft.field_1772.method_27525(this.selectedCivilian.method_5797())), topPos + 10, 16777215);
         String taskText = "Current Task: " + (this.selectedCivilian.getTasksManager().getCurrentTask() == null ? "None" : this.selectedCivilian.getTasksManager().getCurrentTask().getName().getString());
         this.minecraft.field_1772.method_1729(matrixStack, taskText, leftPos + Utils.centerGuiX(rightPos - leftPos, this.minecraft.field_1772.method_1727(taskText)), topPos + 30, 16777215);
         // Buttons start at 0,0 and are moved every frame relative to the panel's lower-right
         // corner, fifty apart; with the example window they land at 340,186 and 390,186.
         this.cameraButton.method_1893(rightPos - 100, downPos - 30);
         this.cameraButton.method_25394(matrixStack, mouseX, mouseY, partialTicks);
         this.controlButton.method_1893(rightPos - 50, downPos - 30);
         this.controlButton.method_25394(matrixStack, mouseX, mouseY, partialTicks);
      }
   }
}

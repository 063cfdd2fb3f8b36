/*
 * Shows one error message centered on the screen until a countdown driven by its render calls runs
 * out, then clears the client manager's error.
 */
package com.galtara.minesettlements.client.renderer.hud.error;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.utils.Utils;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;

public class Error {
   private final String error;
   private final class_310 minecraft;
   private int tick = 300;

   public Error(String error, class_310 minecraft) {
      this.error = error;
      this.minecraft = minecraft;
   }

   public void render(class_4587 matrixStack) {
      class_327 font = this.minecraft.field_1772;
      font.method_1729(matrixStack, this.error, Utils.centerGuiX(this.minecraft.method_22683().method_4486(), font.method_1727(this.error)), this.minecraft.method_22683().method_4502() / 2, 16711680);
      // Clear the error once its countdown has run out
      if (this.tick-- < 0) {
         IClientManager.getClientManager(this.minecraft).setError(null);
      }

   }
}

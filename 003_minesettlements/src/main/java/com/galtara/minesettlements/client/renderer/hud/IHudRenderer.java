/*
 * Defines HUD parts that can nest: each part exposes child parts, widgets and a bounding
 * rectangle. The default methods route hover checks, presses and releases down through the
 * children before reaching the part's own widgets.
 */
package com.galtara.minesettlements.client.renderer.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4587;

public interface IHudRenderer {
   /**
    * True if any child or widget is under the mouse, or if the point lies in getPos; a null
    * rectangle counts as not hovered.
    */
   default boolean isMouseOver(double mouseX, double mouseY) {
      for (IHudRenderer subHudRenderer : this.getSubHudRenderers()) {
         if (subHudRenderer.isMouseOver(mouseX, mouseY)) {
            return true;
         }
      }

      for (class_339 widget : this.getWidgets()) {
         if (widget.method_25405(mouseX, mouseY)) {
            return true;
         }
      }

      Rectangle pos = this.getPos();
      return pos != null && pos.isMouseOver(mouseX, mouseY);
   }

   /**
    * Every child under the mouse receives the press, not only the first; unlike release,
    * visibility is not checked here.
    */
   default void click(double mouseX, double mouseY, int button) {
      for (IHudRenderer subHudRenderer : this.getSubHudRenderers()) {
         if (subHudRenderer.isMouseOver(mouseX, mouseY)) {
            subHudRenderer.click(mouseX, mouseY, button);
         }
      }

      for (class_339 widget : this.getWidgets()) {
         if (widget.method_25405(mouseX, mouseY)) {
            widget.method_25402(mouseX, mouseY, button);
         }
      }

   }

   /**
    * Children also need isVisible to be true before they receive the release.
    */
   default void release(double mouseX, double mouseY, int button) {
      for (IHudRenderer subHudRenderer : this.getSubHudRenderers()) {
         if (subHudRenderer.isVisible() && subHudRenderer.isMouseOver(mouseX, mouseY)) {
            subHudRenderer.release(mouseX, mouseY, button);
         }
      }

      for (class_339 widget : this.getWidgets()) {
         if (widget.method_25405(mouseX, mouseY)) {
            widget.method_25406(mouseX, mouseY, button);
         }
      }

   }

   void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks);

   default List<IHudRenderer> getSubHudRenderers() {
      return new ArrayList<>();
   }

   List<class_339> getWidgets();

   Rectangle getPos();

   default boolean isVisible() {
      return true;
   }

   /**
    * Passes the rectangle to class_332.method_25294 as left, top, right, down.
    */
   default void fill(class_4587 matrixStack, Rectangle rectangle, int color) {
      class_332.method_25294(matrixStack, rectangle.getLeftPos(), rectangle.getTopPos(), rectangle.getRightPos(), rectangle.getDownPos(), color);
   }
}

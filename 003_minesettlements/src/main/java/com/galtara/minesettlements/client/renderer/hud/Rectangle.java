/*
 * Holds an immutable screen rectangle given by its top, left, bottom and right edges, and tests
 * points against it.
 */
package com.galtara.minesettlements.client.renderer.hud;

public class Rectangle {
   private final int topPos;
   private final int leftPos;
   private final int downPos;
   private final int rightPos;

   public Rectangle(int topPos, int leftPos, int downPos, int rightPos) {
      this.topPos = topPos;
      this.leftPos = leftPos;
      this.downPos = downPos;
      this.rightPos = rightPos;
   }

   public int getTopPos() {
      return this.topPos;
   }

   public int getLeftPos() {
      return this.leftPos;
   }

   public int getRightPos() {
      return this.rightPos;
   }

   public int getDownPos() {
      return this.downPos;
   }

   /**
    * All four edges are inclusive; with left 0 and right 10, the points x 0 and x 10 both count as
    * inside.
    */
   public boolean isMouseOver(double mouseX, double mouseY) {
      return mouseX >= this.leftPos && mouseX <= this.rightPos && mouseY >= this.topPos && mouseY <= this.downPos;
   }
}

/*
 * Holds an immutable screen rectangle given in top, left, down, right order and tests whether a
 * point lies inside it.
 */
package com.galtara.minesettlements.renderer.hud;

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
        return topPos;
    }

    public int getLeftPos() {
        return leftPos;
    }

    public int getRightPos() {
        return rightPos;
    }

    public int getDownPos() {
        return downPos;
    }

    /**
     * Edges are inclusive: with left 10 and right 20, both x 10 and x 20 count as over.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= leftPos && mouseX <= rightPos && mouseY >= topPos && mouseY <= downPos;
    }
}

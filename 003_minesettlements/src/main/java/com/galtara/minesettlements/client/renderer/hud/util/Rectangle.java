/*
 * Holds fixed screen bounds for hit-testing the mouse. The constructor order is top, left, down,
 * right, and the four edges are only read back or checked by isMouseOver.
 */
package com.galtara.minesettlements.client.renderer.hud.util;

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
     * Every edge is inclusive: with left 20 and right 40, x = 40 hits and x = 40.5 misses.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return (mouseX >= leftPos && mouseX <= rightPos) && (mouseY >= topPos && mouseY <= downPos);
    }
}

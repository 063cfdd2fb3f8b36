/*
 * Base class for HUD elements that routes mouse input down a tree of sub-renderers and vanilla
 * widgets. Hit testing checks sub-renderers first, then widgets, then the element's own rectangle
 * from getPos. Click and release are forwarded to every child under the cursor rather than only
 * the first one. Subclasses supply children by overriding getSubHudRenderers and getWidgets, and
 * they share the client handle.
 */
package com.galtara.minesettlements.client.renderer.hud;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4587;

import org.apache.commons.compress.utils.Lists;

public abstract class HudRenderer implements IHudRenderer {

    /**
     * Client handle kept for subclasses; it is set once in the constructor.
     */
    protected final class_310 client;

    public HudRenderer(class_310 client) {
        this.client = client;
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        // Null entries in the sub-renderer list are skipped, so a subclass may return
        // placeholders.
        for (IHudRenderer subHudRenderer : getSubHudRenderers()) {
            if (subHudRenderer != null && subHudRenderer.isMouseOver(mouseX, mouseY)) return true;
        }
        for (class_339 widget : getWidgets()) {
            if (widget.method_25405(mouseX, mouseY)) return true;
        }
        // A null rectangle counts as not hovered, so an element with no area of its own is hit
        // only through its children.
        Rectangle pos = getPos();
        return pos != null && pos.isMouseOver(mouseX, mouseY);
    }

    @Override
    public void click(double mouseX, double mouseY, int button) {
        // Every matching child is clicked, so overlapping children under the cursor all receive
        // the same click. Visibility is not checked here.
        for (IHudRenderer subHudRenderer : getSubHudRenderers()) {
            if (subHudRenderer != null && subHudRenderer.isMouseOver(mouseX, mouseY))
                subHudRenderer.click(mouseX, mouseY, button);
        }
        for (class_339 widget : getWidgets()) {
            if (widget.method_25405(mouseX, mouseY))
                widget.method_25402(mouseX, mouseY, button);
        }
    }

    @Override
    public void release(double mouseX, double mouseY, int pButton) {
        // Unlike click, release also requires isVisible, so a hidden child that was clicked does
        // not receive the release.
        for (IHudRenderer subHudRenderer : getSubHudRenderers()) {
            if (subHudRenderer != null && subHudRenderer.isVisible() && subHudRenderer.isMouseOver(mouseX, mouseY))
                subHudRenderer.release(mouseX, mouseY, pButton);
        }
        for (class_339 widget : getWidgets()) {
            if (widget.method_25405(mouseX, mouseY))
                widget.method_25406(mouseX, mouseY, pButton);
        }
    }

    /**
     * @return Returns any sub hud elements
     */
    @Override
    public List<IHudRenderer> getSubHudRenderers() {
        // A new empty list is returned on each call, so by default there are no children and the
        // loops above do nothing.
        return Lists.newArrayList();
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void fill(class_4587 matrixStack, Rectangle rectangle, int color) {
        // The rectangle's left, top, right and bottom edges are passed as absolute corners, not as
        // a width and height.
        class_332.method_25294(matrixStack, rectangle.getLeftPos(), rectangle.getTopPos(), rectangle.getRightPos(), rectangle.getDownPos(), color);
    }
}

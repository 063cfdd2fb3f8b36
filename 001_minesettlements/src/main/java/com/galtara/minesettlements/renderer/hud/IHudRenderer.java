/*
 * Defines a HUD element with an optional area, clickable widgets and nested HUD elements. Its
 * defaults for hit-testing, click and release walk the sub-renderers first and the widgets second.
 * Implementers supply render, getWidgets and getPos, and getPos may be null before anything is
 * drawn.
 */
package com.galtara.minesettlements.renderer.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4587;

public interface IHudRenderer {
    /**
     * True if any sub-renderer, any widget or the element's own rectangle contains the point, and
     * a null rectangle counts as no area.
     */
    default boolean isMouseOver(final double mouseX, final double mouseY) {
        for (IHudRenderer subHudRenderer: getSubHudRenderers()) {
            if (subHudRenderer.isMouseOver(mouseX, mouseY)) {
                return true;
            }
        }
        for (class_339 widget: getWidgets()) {
            if (widget.method_25405(mouseX, mouseY)) {
                return true;
            }
        }
        final Rectangle pos = getPos();
        return pos != null && pos.isMouseOver(mouseX, mouseY);
    }

    /**
     * Unlike release, this does not check isVisible, so a hidden sub-renderer still gets clicks
     * over its area.
     */
    default void click(final double mouseX, final double mouseY, int button) {
        for (IHudRenderer subHudRenderer: getSubHudRenderers()) {
            if (subHudRenderer.isMouseOver(mouseX, mouseY)) {
                subHudRenderer.click(mouseX, mouseY, button);
            }
        }
        for (class_339 widget: getWidgets()) {
            if (widget.method_25405(mouseX, mouseY)) {
                widget.method_25402(mouseX, mouseY, button);
            }
        }
    }

    default void release(final double mouseX, final double mouseY, int button) {
        for (IHudRenderer subHudRenderer: getSubHudRenderers()) {
            if (subHudRenderer.isVisible() && subHudRenderer.isMouseOver(mouseX, mouseY)) {
                subHudRenderer.release(mouseX, mouseY, button);
            }
        }
        for (class_339 widget: getWidgets()) {
            if (widget.method_25405(mouseX, mouseY)) {
                widget.method_25406(mouseX, mouseY, button);
            }
        }
    }

    void render(class_4587 poseStack, int mouseX, int mouseY, float partialTick);

    default List<IHudRenderer> getSubHudRenderers() {
        return new ArrayList<>();
    }

    List<class_339> getWidgets();
    Rectangle getPos();

    default boolean isVisible() {
        return true;
    }

    /**
     * Rectangle stores top, left, down and right, but the fill call takes left, top, right and
     * down, so the getters reorder them.
     */
    default void fill(final class_4587 poseStack, final Rectangle rectangle, int color) {
        class_332.method_25294(poseStack, rectangle.getLeftPos(), rectangle.getTopPos(), rectangle.getRightPos(), rectangle.getDownPos(), color);
    }
}

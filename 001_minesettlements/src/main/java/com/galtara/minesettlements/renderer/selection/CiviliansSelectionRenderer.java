/*
 * Draws green outlines over the civilian drag box and, on every render, recomputes which civilians
 * fall inside it and stores them as the client settlement's selected civilians. It is not a
 * SelectionRenderer and keeps its own references to the selection and to the minecraft object.
 */
package com.galtara.minesettlements.renderer.selection;

import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.selection.CiviliansSelection;

import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class CiviliansSelectionRenderer  {
    private final CiviliansSelection selection;
    private final class_310 minecraft;
    public CiviliansSelectionRenderer(CiviliansSelection selection, class_310 minecraft) {
        this.selection = selection;
        this.minecraft = minecraft;
    }

    /**
     * Calling render has a side effect beyond drawing: each call replaces the settlement's
     * selection with the civilians inside the box that belong to the player's UUID.
     */
    public void render(class_4587 poseStack, class_4588 vertexConsumer, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        selection.getPositions().forEach(p -> renderer.renderOutline(poseStack, vertexConsumer, p, minecraft.field_1687.method_8320(p), camera, RenderColor.GREEN));
        ((MinesettlementsClient)minecraft).getClientSettlement().setSelectedCivilians(selection.getCivilians(minecraft.field_1687, minecraft.field_1724.method_5667()));
    }
}

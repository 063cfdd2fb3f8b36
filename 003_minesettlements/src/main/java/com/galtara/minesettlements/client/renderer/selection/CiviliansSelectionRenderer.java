/*
 * Outlines each selected position in green and, on the same call, pushes the civilians resolved
 * from the selection into the client settlement. It stands outside SelectionRenderer, so it keeps
 * its own selection and client references and takes no rightPos.
 */
package com.galtara.minesettlements.client.renderer.selection;

import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.client.selection.CiviliansSelection;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

public class CiviliansSelectionRenderer {

    private final CiviliansSelection selection;
    private final class_310 minecraft;

    public CiviliansSelectionRenderer(CiviliansSelection selection, class_310 minecraft) {
        this.selection = selection;
        this.minecraft = minecraft;
    }

    public void render(class_4587 matrixStack, class_4588 vertexConsumer, class_4184 camera, MinesettlementsLevelRenderer renderer) {
        selection.getPositions().forEach(p -> renderer.renderOutline(matrixStack, vertexConsumer, p, minecraft.field_1687.method_8320(p), camera, RenderColor.GREEN));
        // This runs on every render call, so the settlement's selected civilians are reset each
        // frame from the current level and the local player's UUID.
        IClientManager.getClientManager(minecraft).getClientSettlement().setSelectedCivilians(selection.getCivilians(minecraft.field_1687, minecraft.field_1724.method_5667()));
    }
}

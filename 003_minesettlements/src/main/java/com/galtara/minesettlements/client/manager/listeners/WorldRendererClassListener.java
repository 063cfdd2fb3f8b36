/*
 * Draws the mod's in-world overlays each frame, but only in the mod's game mode while field_1755
 * is null. The task render manager draws first, even when the mouse is over the HUD, and after
 * that only a block hit continues. The work area manager is then ticked for the adjusted position.
 * While either kind of selection is active the selection manager draws; otherwise the single block
 * renderer wins if it accepts the position, else a plain outline is drawn around the hit block.
 */
package com.galtara.minesettlements.client.manager.listeners;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.renderer.blocks.SingleBlockRenderer;
import com.galtara.minesettlements.client.selection.SelectionManager;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.interfaces.MinesettlementsMouse;
import com.galtara.minesettlements.utils.WorldUtils;

import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4599;

public class WorldRendererClassListener extends ClassListener implements IWorldRendererClassListener {
    public WorldRendererClassListener(IClientManager clientManager, class_310 client) {
        super(clientManager, client);
    }

    @Override
    public void render(class_4587 matrixStack, class_4599 bufferBuilders, class_1937 world, class_4184 camera, MinesettlementsLevelRenderer levelRenderer) {

        if (client.field_1761.method_2920() == Minesettlements.GAMEMODE && client.field_1755 == null) {
            boolean isOnHud = ((MinesettlementsMouse)client.field_1729).isOnHud();

            // One buffer is fetched up front and shared by the task, work area and selection
            // managers.
            class_4588 vertex = bufferBuilders.method_23003().getBuffer(class_1921.field_21695);

            clientManager.getTaskRenderManager().tick(matrixStack, vertex, world, camera, levelRenderer);

            // Checked after the task render, so tasks stay drawn while the cursor is over the HUD.
            if (isOnHud) return;

            class_239 hitResult = client.field_1765;

            // Only block-type hits go on, which makes the casts to class_3965 below valid.
            if(hitResult == null || hitResult.method_17783() != class_239.class_240.field_1332) return;

            world.method_16107().method_15405("outline");

            SelectionManager selectionManager = clientManager.getSelectionManager();

            // rightPos comes from WorldUtils and drives the managers and renderers, while blockPos
            // is the hit block itself and is used only for the plain outline.
            class_2338 rightPos = WorldUtils.getRightPos(world, (class_3965) hitResult);
            class_2338 blockPos = ((class_3965)hitResult).method_17777();
            class_2680 blockState = client.field_1687.method_8320(blockPos);

            clientManager.getWorkAreaManager().tick(rightPos, matrixStack, vertex, camera, levelRenderer);

            if (!selectionManager.isSelecting() && !selectionManager.isSelectingCivilians()) {
                SingleBlockRenderer singleBlockRenderer = clientManager.getSingleBlockRenderer();

                if (singleBlockRenderer.shouldRender(rightPos)) {
                    singleBlockRenderer.render(matrixStack, bufferBuilders.method_23003().getBuffer(class_1921.field_21695), rightPos, camera, levelRenderer);
                    // Returning here keeps the plain outline from being drawn together with the
                    // green marker.
                    return;
                }

                // The outline needs a block state for which method_26215 is false and a position
                // that passes the world's method_8621 check.
                if (!blockState.method_26215() && client.field_1687.method_8621().method_11952(blockPos)) {
                    class_4588 vertexConsumer = bufferBuilders.method_23003().getBuffer(class_1921.method_23594());
                    class_243 cp = camera.method_19326();

                    levelRenderer.renderBlockOutline(matrixStack, vertexConsumer, camera.method_19331(), cp.field_1352, cp.field_1351, cp.field_1350, blockPos, blockState);
                }
            }else {
                selectionManager.tick(rightPos, matrixStack, vertex, camera, levelRenderer);
            }
        }
    }
}

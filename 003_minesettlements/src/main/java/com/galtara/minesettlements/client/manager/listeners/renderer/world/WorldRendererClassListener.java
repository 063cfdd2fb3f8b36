/*
 * Draws the mod's in-world markers each frame while client.field_1761 reports
 * Minesettlements.GAMEMODE and client.field_1755 is null. Task rendering always runs first, into a
 * class_1921.field_21695 buffer, and everything after it stops when the mouse is on the HUD. On a
 * field_1332 hit, the work area manager is ticked at the position from WorldUtils.getRightPos.
 * Then either a block outline is drawn at the hit block or, while a selection is in progress, the
 * selection manager is ticked instead.
 */
package com.galtara.minesettlements.client.manager.listeners.renderer.world;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.client.manager.IClientManager;
import com.galtara.minesettlements.client.manager.listeners.ClassListener;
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

    public void render(class_4587 matrixStack, class_4599 bufferBuilderStorage,
                                class_1937 world, class_4184 camera, MinesettlementsLevelRenderer worldRenderer) {
        if(client.field_1761.method_2920() == Minesettlements.GAMEMODE && client.field_1755 == null) {
            boolean isOnHud = ((MinesettlementsMouse)client.field_1729).isOnHud();
            // This one buffer is fetched up front and shared by the task, work area and selection
            // managers.
            class_4588 vertexConsumer = bufferBuilderStorage.method_23003().getBuffer(class_1921.field_21695);
            clientManager.getTaskRenderManager().tick(matrixStack, vertexConsumer, world, camera, worldRenderer);

            // Returning here skips the work area, outline and selection drawing while the pointer
            // is over the HUD, but tasks have already been drawn.
            if (isOnHud) return;
            class_239 hitResult = client.field_1765;
            // Both the null check and the type check must pass before the casts to class_3965
            // below.
            if (hitResult != null && hitResult.method_17783() == class_239.class_240.field_1332) {
                world.method_16107().method_15405("outline");
                SelectionManager selectionManager = clientManager.getSelectionManager();
                // Two positions are kept: blockPos from getRightPos feeds the managers, while
                // blockPos2 from method_17777 is the block whose state is read and outlined.
                class_2338 blockPos = WorldUtils.getRightPos(world, (class_3965) hitResult);
                class_2338 blockPos2 = ((class_3965) hitResult).method_17777();
                class_2680 blockState = client.field_1687.method_8320(blockPos2);

                clientManager.getWorkAreaManager().tick(blockPos, matrixStack, vertexConsumer, camera, worldRenderer);

                // The outline and selection are exclusive: the outline appears only when neither a
                // block selection nor a civilian selection is active.
                if (!selectionManager.isSelecting() && !selectionManager.isSelectingCivilians()) {
                    // Both method_26215 on the state and method_11952 on the world's method_8621
                    // must allow it, otherwise no outline is drawn this frame.
                    if (!blockState.method_26215() && client.field_1687.method_8621().method_11952(blockPos2)) {
                        // The outline uses its own buffer from method_23594 rather than the shared
                        // one.
                        class_4588 vertexConsumer2 = bufferBuilderStorage.method_23003().getBuffer(class_1921.method_23594());
                        class_243 vec3d = camera.method_19326();
                        worldRenderer.renderBlockOutline(matrixStack, vertexConsumer2, camera.method_19331(),
                                vec3d.field_1352, vec3d.field_1351, vec3d.field_1350,
                                blockPos2, blockState);
                    }
                } else selectionManager.tick(blockPos, matrixStack, vertexConsumer, camera, worldRenderer);
            }


        }

    }
}

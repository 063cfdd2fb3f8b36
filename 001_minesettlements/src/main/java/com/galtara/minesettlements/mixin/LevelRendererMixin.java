/*
 * Hooks the start of renderLevel on class_761 to draw this mod's outlines each frame, and
 * implements MinesettlementsLevelRenderer so the mod's renderers can draw outlines through it.
 * When field_4088.field_1761.method_2920() equals Minesettlements.GAMEMODE and
 * field_4088.field_1755 is null, it ticks the task renderer first. Then, unless the mouse is over
 * the HUD and only for a hit of type class_240.field_1332, the position goes to the selection
 * manager or the single-block renderer, or else to the shadowed method_22712. In
 * Minesettlements.CIVILIAN_MODE it ticks the camera civilian instead. The helpers turn block
 * positions into camera-relative offsets before calling the shadowed method_3291.
 */
package com.galtara.minesettlements.mixin;

import com.galtara.minesettlements.Minesettlements;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;
import com.galtara.minesettlements.interfaces.MinesettlementsMouse;
import com.galtara.minesettlements.renderer.RenderColor;
import com.galtara.minesettlements.renderer.blocks.SingleBlockRenderer;
import com.galtara.minesettlements.selection.SelectionManager;
import com.galtara.minesettlements.utils.WorldUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1159;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4599;
import net.minecraft.class_638;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public abstract class LevelRendererMixin implements MinesettlementsLevelRenderer {

    @Shadow @Final private class_310 field_4088;

    @Shadow @Nullable private class_638 field_4085;

    /**
     * Every vertex consumer in this class comes from this field's method_23000(): mod outlines use
     * field_21695 buffers, and the fallback outline uses method_23594().
     */
    @Shadow @Final private class_4599 field_20951;

    @Inject(method = "renderLevel", at = @At("HEAD"))
    public void renderLevel(class_4587 poseStack, float partialTick, long finishTimeNano, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightTexture, class_1159 matrix4f, CallbackInfo ci) {
        // This cast holds because MinecraftMixin makes class_310 implement MinesettlementsClient.
        MinesettlementsClient client = (MinesettlementsClient) field_4088;
        if(field_4088.field_1761.method_2920() == Minesettlements.GAMEMODE && field_4088.field_1755 == null){
            // The HUD flag is read before the task tick, so tasks still render while the mouse is
            // over the HUD and only the block-outline stage below is skipped.
            boolean isOnHud = ((MinesettlementsMouse) field_4088.field_1729).isOnHud();
            class_4588 vertex = field_20951.method_23000().getBuffer(class_1921.field_21695);
            // Passes this as the MinesettlementsLevelRenderer, so the task renderer can reach the
            // outline helpers below with the same shared vertex consumer.
            client.getTaskRenderer().tick(poseStack, vertex, field_4085, camera, this);
            if(isOnHud){
                return;
            }
            class_239 hitResult = field_4088.field_1765;
            // A null hit or any other hit type ends the frame here, so the class_3965 casts below
            // cannot fail.
            if (hitResult==null || hitResult.method_17783() != class_239.class_240.field_1332) return;
            field_4085.method_16107().method_15405("outline");
            SelectionManager selectionManager = client.getSelectionManager();
            resetBlocks();
            // rightPos, from WorldUtils.getRightPos, drives selection and single-block rendering,
            // while hitPos is the block actually hit and is used for the state lookup and the
            // fallback outline.
            class_2338 rightPos = WorldUtils.getRightPos(field_4085, (class_3965) hitResult);
            class_2338 hitPos = ((class_3965)hitResult).method_17777();
            class_2680 blockState = field_4085.method_8320(hitPos);
            
            // An active selection of either kind takes priority, so the single-block renderer and
            // fallback outline are not drawn while selecting.
            if(selectionManager.isSelecting() || selectionManager.isSelectingCivilians()){
                selectionManager.tick(rightPos, poseStack, vertex, camera, this);
                
            }else {
                SingleBlockRenderer singleBlockRenderer = client.getSingleBlockRenderer();
                // Returning after the single-block render keeps the fallback outline from being
                // drawn over the same spot.
                if(singleBlockRenderer.shouldRender(rightPos)){
                    singleBlockRenderer.render(poseStack, field_20951.method_23000().getBuffer(class_1921.field_21695), rightPos, camera, this);
                    return;
                }
                // Fallback outline: it needs a non-empty state (method_26215() false) and
                // method_11952(hitPos) true, and draws with the camera's entity and position
                // through the shadowed method_22712.
                if (!blockState.method_26215() && field_4085.method_8621().method_11952(hitPos)) {
                    class_4588 vertexConsumer = field_20951.method_23000().getBuffer(class_1921.method_23594());
                    class_243 cameraPos = camera.method_19326();
                    method_22712(poseStack, vertexConsumer, camera.method_19331(), cameraPos.field_1352, cameraPos.field_1351, cameraPos.field_1350, hitPos, blockState);
                }

                
            }

        }else if(field_4088.field_1761.method_2920() == Minesettlements.CIVILIAN_MODE){
            // getCameraCivilian() is read twice, so the null check only guards the call if nothing
            // clears it in between.
            if(client.getCameraCivilian() != null){
                client.getCameraCivilian().clientTick(this, poseStack, field_20951.method_23000().getBuffer(class_1921.field_21695), camera);
                
            }
        }
    }

    private void resetBlocks() {
    }

    /**
     * Abstract because the class is abstract; Mixin binds calls to the target's own method_22712.
     */
    @Shadow
    protected abstract void method_22712(class_4587 poseStack, class_4588 vertexConsumer, class_1297 entity, double cameraX, double cameraY, double cameraZ, class_2338 pos, class_2680 state);

    @Override
    public void renderOutlineWithFakeVoxel(class_4587 poseStack, class_4588 vertex, class_2338 pos, class_265 voxelShape, class_4184 camera, RenderColor color) {
        class_243 cameraPos = camera.method_19326();
        method_3291(poseStack, vertex, voxelShape, pos.method_10263() - cameraPos.field_1352, pos.method_10264() - cameraPos.field_1351, pos.method_10260() - cameraPos.field_1350, color.red, color.green, color.blue, color.alpha);
    }

    @Override
    public void renderOutline(class_4587 poseStack, class_4588 vertex, class_2338 pos, class_2680 state, class_4184 camera, RenderColor color) {
        class_243 cameraPos = camera.method_19326();
        renderBlockShape(poseStack, vertex, pos, state, camera.method_19331(), cameraPos.field_1352, cameraPos.field_1351, cameraPos.field_1350, color);
    }

    /**
     * The shape is looked up with field_4085 and a class_3726 built from entity, so the level must
     * be set when this is called.
     */
    private void renderBlockShape(class_4587 poseStack, class_4588 vertex, class_2338 pos, class_2680 state, class_1297 entity, double x, double y, double z, RenderColor color) {
        method_3291(poseStack, vertex, state.method_26172(field_4085, pos, class_3726.method_16195(entity)), pos.method_10263() - x, pos.method_10264() - y, pos.method_10260() - z, color.red, color.green, color.blue, color.alpha);
    }

    /**
     * The empty body is never run; Mixin redirects calls to the target's static method_3291.
     */
    @Shadow
    private static void method_3291(class_4587 poseStack, class_4588 vertexConsumer, class_265 voxelShape, double x, double y, double z, float red, float green, float blue, float alpha) {

    }

    private static final Map<class_2338, class_2680> backup = new HashMap<>();

    /**
     * Draws the same state's shape at every position with one shared field_21695 consumer, and
     * draws nothing for an empty list.
     */
    private void renderSchematicBlocks(class_4587 poseStack, List<class_2338> positions, class_2680 state, class_1937 level, RenderColor color, class_1297 entity, double x, double y, double z) {
        class_4588 vertexConsumer = field_20951.method_23000().getBuffer(class_1921.field_21695);
        positions.forEach(pos -> {
            renderBlockShape(poseStack, vertexConsumer, pos, state, entity, x, y , z, color);
        });
    }
}

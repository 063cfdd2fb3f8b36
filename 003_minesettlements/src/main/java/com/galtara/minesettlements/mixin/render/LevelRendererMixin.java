/*
 * Gives the MinesettlementsLevelRenderer interface access to outline drawing in class_761. At the
 * start of each render it also calls the client manager's WORLD_RENDERER_RENDER listener with
 * matrixStack, field_20951, the world field_4085, the camera and this renderer. renderBlockOutline
 * forwards to the shadowed method_22712. renderOutline and renderOutlineWithFakeVoxel both end in
 * the static method_3291, offsetting the block position by the camera position. renderOutline
 * takes the shape from a block state, and renderOutlineWithFakeVoxel uses a caller-supplied
 * class_265. renderSchematicBlocks draws one state's shape at many positions through one buffer
 * from field_20951.
 */
package com.galtara.minesettlements.mixin.render;

import com.galtara.minesettlements.client.manager.listeners.ClassListeners;
import com.galtara.minesettlements.client.renderer.RenderColor;
import com.galtara.minesettlements.interfaces.MinesettlementsClient;
import com.galtara.minesettlements.interfaces.MinesettlementsLevelRenderer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1159;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3726;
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

    private static final Map<class_2338, class_2680> backup = new HashMap<>();

    @Inject(method = "render", at = @At("HEAD"))
    public void renderLevel(class_4587 matrixStack, float tickDelta, long limitTime, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightTexture, class_1159 projectionMatrix, CallbackInfo ci){
        ((MinesettlementsClient)field_4088).getClientManager().invokeMixinMethod(ClassListeners.Listener.WORLD_RENDERER_RENDER, matrixStack, field_20951, field_4085, camera, this);
    }

    @Shadow @Nullable private class_638 field_4085;

    @Shadow protected abstract void method_22712(class_4587 matrices, class_4588 vertexConsumer, class_1297 entity, double cameraX, double cameraY, double cameraZ, class_2338 pos, class_2680 state);

    private void resetBlocks() {}

    @Shadow @Final private class_4599 field_20951;

    @Override
    public void renderBlockOutline(class_4587 matrixStack, class_4588 vertex, class_1297 entity, double x, double y, double z, class_2338 pos, class_2680 state) {
        this.method_22712(matrixStack, vertex, entity, x, y, z, pos, state);
    }

    @Shadow private static void method_3291(class_4587 matrices, class_4588 vertexConsumer, class_265 shape, double offsetX, double offsetY, double offsetZ, float red, float green, float blue, float alpha) {}

    @Override
    public void renderOutlineWithFakeVoxel(class_4587 matrixStack, class_4588 vertex, class_2338 pos, class_265 voxelShape, class_4184 camera, RenderColor color) {
        // color.red, green, blue and alpha go into the same parameters of method_3291, in
        // that order.
        class_243 cameraPos = camera.method_19326(); method_3291(matrixStack, vertex, voxelShape, pos.method_10263() - cameraPos.field_1352, pos.method_10264() - cameraPos.field_1351, pos.method_10260() - cameraPos.field_1350, color.red, color.green, color.blue, color.alpha);
    }

    @Override
    public void renderOutline(class_4587 matrixStack, class_4588 vertex, class_2338 pos, class_2680 state, class_4184 camera, RenderColor color) {
        class_243 vec3 = camera.method_19326();
        // camera.method_19331() becomes the entity from which renderBlockShape builds the shape
        // context.
        this.renderBlockShape(matrixStack, vertex, pos, state, camera.method_19331(), vec3.field_1352, vec3.field_1351, vec3.field_1350, color);
    }

    private void renderBlockShape(class_4587 matrixStack, class_4588 vertex, class_2338 pos, class_2680 state, class_1297 entity, double cameraX, double cameraY, double cameraZ, RenderColor color) {
        // The shape comes from state.method_26194 with field_4085, pos and a
        // class_3726.method_16195(entity) context, and the color fields go straight to
        // method_3291.
        method_3291(matrixStack, vertex, state.method_26194(this.field_4085, pos, class_3726.method_16195(entity)), pos.method_10263() - cameraX, pos.method_10264() - cameraY, pos.method_10260() - cameraZ, color.red, color.green, color.blue, color.alpha);
    }

    private void renderSchematicBlocks(class_4587 matrixStack, List<class_2338> positions, class_2680 state, class_1937 world, RenderColor color, class_1297 entity, double cameraX, double cameraY, double cameraZ) {
        // The buffer for class_1921.field_21695 is fetched once and reused for every position; an
        // empty list draws nothing.
        class_4588 vertexConsumer = this.field_20951.method_23003().getBuffer(class_1921.field_21695);
        positions.forEach(pos -> this.renderBlockShape(matrixStack, vertexConsumer, pos, state, entity, cameraX, cameraY, cameraZ, color));
    }
}

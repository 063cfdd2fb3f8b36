/*
 * Converts the current mouse position into a class_243 on the client. It unprojects the cursor
 * through the model-view matrix rotated by the player's rotation and a projection matrix built
 * with the game renderer's FOV. calculatePos keeps its last result in static fields. It recomputes
 * only when the mouse has moved by more than 0.01 in combined x and y, or the passed pitch or yaw
 * differs from the last call; otherwise it returns the cached vector. The two gather methods each
 * fill a fresh 16-float buffer and rewind it so the unproject call reads from index 0.
 */
package com.galtara.minesettlements.utils;

import com.galtara.minesettlements.interfaces.MinesettlementsGameRenderer;
import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_757;

public class ClientUtils {
    /**
     * These start at null and 0. A first call with the mouse at (0,0) and pitch and yaw both 0
     * skips the recompute and returns null.
     */
    private static class_243 prevCalculatedRaytracePos;
    private static float prevPitch, prevYaw;
    private static double prevMouseX, prevMouseY;

    public static class_243 calculatePos(class_310 client, float pitch, float yaw) {
        double mouseX = client.field_1729.method_1603();
        double mouseY = client.field_1729.method_1604();
        if (Math.abs(prevMouseX - mouseX) + Math.abs(prevMouseY - mouseY) > 0.01D || prevPitch != pitch || prevYaw != yaw) {
            int wWidth = client.method_22683().method_4480();
            int wHeight = client.method_22683().method_4507();
            FloatBuffer model = gatherModelBuffer(client);
            FloatBuffer projection = gatherProjectionBuffer(client);
            // The viewport spans from (0,0) to the window size reported by method_4480 and
            // method_4507.
            IntBuffer view = IntBuffer.allocate(4).put(0).put(0).put(wWidth).put(wHeight).rewind();
            FloatBuffer result = FloatBuffer.allocate(3);
            // wHeight - mouseY turns the top-down mouse y into bottom-up window y. A depth of 1.0
            // unprojects onto the far plane.
            GLU.gluUnProject((float) mouseX, (float) (wHeight - mouseY), 1.0F, model, projection, view, result);
            class_1160 finalVec = new class_1160(result.get(0), result.get(1), result.get(2));
            finalVec.method_4952();
            prevCalculatedRaytracePos = new class_243(finalVec);
            prevMouseX = mouseX;
            prevMouseY = mouseY;
            prevPitch = pitch;
            prevYaw = yaw;
        }
        return prevCalculatedRaytracePos;
    }

    private static FloatBuffer gatherModelBuffer(class_310 client) {
        class_746 clientPlayerEntity = client.field_1724;
        class_241 rotationVector = clientPlayerEntity.method_5802();
        // The rotation vector's two components are multiplied in, in this order, with 180 added to
        // the second, before the matrix is written out.
        class_1159 modelMatrix = RenderSystem.getModelViewMatrix().method_22673();
        modelMatrix.method_22670(class_1160.field_20703.method_23214(rotationVector.field_1343));
        modelMatrix.method_22670(class_1160.field_20705.method_23214(rotationVector.field_1342 + 180));
        FloatBuffer model = FloatBuffer.allocate(16);
        modelMatrix.method_4932(model);
        model.rewind();
        return model;
    }

    private static FloatBuffer gatherProjectionBuffer(class_310 client) {
        class_757 gameRenderer = client.field_1773;
        var mGameRenderer = (MinesettlementsGameRenderer) gameRenderer;
        class_1159 projectionMatrix = gameRenderer.method_22973(mGameRenderer.getFov(1.0f, true));
        FloatBuffer projectionBuffer = FloatBuffer.allocate(16);
        projectionMatrix.method_4932(projectionBuffer);
        projectionBuffer.rewind();
        return projectionBuffer;
    }
}
